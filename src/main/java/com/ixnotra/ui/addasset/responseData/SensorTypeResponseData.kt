package com.ixnotra.ui.addasset.responseData

/**
 * Wraps the SensorType list with the response code and messages.
 */
data class SensorTypeResponseData(
    val Message: String,
    val ResponseCode: Int,
    val Result: List<SensorType>,
    val UserMessage: String
)
