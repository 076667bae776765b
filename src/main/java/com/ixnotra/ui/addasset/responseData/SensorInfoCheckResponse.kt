package com.ixnotra.ui.addasset.responseData

/**
 * Result here is a Boolean, unrelated to the Result class in this package.
 */
data class SensorInfoCheckResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Boolean,
    val UserMessage: String
)
