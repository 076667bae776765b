package com.ixnotra.ui.addasset.responseData

/**
 * Envelope pairing a response code and messages with an AssetDefaultResult payload.
 */
data class AssetDefaultResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: AssetDefaultResult,
    val UserMessage: String
)
