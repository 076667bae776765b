package com.ixnotra.ui.componentDetail.responseData

/**
 * Result is a list of InterchangeProductList, unlike MotorResponse's single object.
 */
data class InterchangeProductResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: ArrayList<InterchangeProductList>,
    val UserMessage: String
)
