package com.ixnotra.ui.ptsWireless.responseData

/**
 * Result resolves to a same-package class if one exists, otherwise to kotlin.Result.
 */
data class MonitorPTSMeterData(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
