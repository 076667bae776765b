package com.ixnotra.ui.assetDetails.responseData

/**
 * Wraps one AssetDetailData with the response code and both messages; every field is non-null.
 */
data class AssetDetailsResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: AssetDetailData,
    val UserMessage: String
)
