package com.ixnotra.ui.componentDetail.responseData

/**
 * Result is a non-null GearBoxData, unlike the untyped Result in the add/delete response.
 */
data class GearBoxResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: GearBoxData,
    val UserMessage: String
)
