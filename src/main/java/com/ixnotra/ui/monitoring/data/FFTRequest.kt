package com.ixnotra.ui.monitoring.data

/**
 * Nothing ties the Frequency list's length to either value list's length.
 */
data class FFTRequest(
    val Axis: String,
    val Bat: Double,
    val ChipTemp: Double,
    val Frequency: List<String>,
    val MacId: String,
    val ProbeTemp: Double,
    val SensorId: Int,
    val Time: String,
    val Value_Acceleration: List<Float>,
    val Value_Velocity: List<Float>
)
