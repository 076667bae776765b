package com.ixnotra.ui.componentDetail.responseData

/**
 * Same envelope as InterchangeProductResponse, but Result holds one MotorData.
 */
data class MotorResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: MotorData,
    val UserMessage: String
)
