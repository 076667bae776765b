package com.ixnotra.ui.monitoring.data

/**
 * Being a data class, two requests are equal only when both ids match.
 */
data class MetersRequest(
    val SensorId: Int,
    val SensorTypeId: Int
)
