package com.ixnotra.ui.assetDetails.responseData

/**
 * Wraps one AssetDetailModel with the response code and both messages; every field is non-null.
 */
data class AssetDetailModelResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: AssetDetailModel,
    val UserMessage: String
)
