package com.ixnotra.ui.assetList.responseData

/**
 * Result resolves to this package's class, which takes precedence over kotlin.Result.
 */
data class AssetListResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
