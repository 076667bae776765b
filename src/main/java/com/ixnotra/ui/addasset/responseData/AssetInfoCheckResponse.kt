package com.ixnotra.ui.addasset.responseData

/**
 * Same envelope shape, but Result is a bare Boolean.
 */
data class AssetInfoCheckResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Boolean,
    val UserMessage: String
)
