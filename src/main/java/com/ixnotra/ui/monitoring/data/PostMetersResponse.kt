package com.ixnotra.ui.monitoring.data

/**
 * Here Result is a plain Int, unlike the Result class in MonitorMeterData.
 */
data class PostMetersResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Int,
    val UserMessage: String
)
