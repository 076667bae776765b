package com.ixnotra.ui.monitoring.data

/**
 * Holds one sensor reading: scalar values plus X, Y, Z sample lists.
 */
data class TimedomainRequest(
    val Batt: Double,
    val ChipTemp: Double,
    val MacId: String,
    val ProbeTemp: Double,
    val SampleTime: List<Float>,
    val SensorId: Int,
    val Time: String,
    val Value_X_Axis: List<Float>,
    val Value_Y_Axis: List<Float>,
    val Value_Z_Axis: List<Float>
)
