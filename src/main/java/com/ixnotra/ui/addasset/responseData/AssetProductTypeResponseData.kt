package com.ixnotra.ui.addasset.responseData

/**
 * Same envelope shape, with a list of ProductType as Result.
 */
data class AssetProductTypeResponseData(
    val Message: String,
    val ResponseCode: Int,
    val Result: List<ProductType>,
    val UserMessage: String
)
