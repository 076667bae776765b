package com.ixnotra.ui.monitoring.data

/**
 * Result resolves to this package's Result class, which takes precedence over kotlin.Result.
 */
data class MonitorMeterData(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
