package com.ixnotra.ui.scanQrCode.responseData

/**
 * Wraps a single Result with a numeric ResponseCode and two separate message strings.
 */
data class ScanResponseData(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
