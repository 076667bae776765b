package com.ixnotra.ui.addasset.responseData

/**
 * All four properties are non-null, so every instance must be built with a Message, ResponseCode,
 * Result and UserMessage.
 */
data class AddAssetResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: AddAssetResult,
    val UserMessage: String
)
