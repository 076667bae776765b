package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Nothing ties the Frequency list's length to either value list's length.
 */
data class FFTRequest(
    @SerializedName("Axis") val axis: String,
    @SerializedName("Bat") val bat: Double,
    @SerializedName("ChipTemp") val chipTemp: Double,
    @SerializedName("Frequency") val frequency: List<String>,
    @SerializedName("MacId") val macId: String,
    @SerializedName("ProbeTemp") val probeTemp: Double,
    @SerializedName("SensorId") val sensorID: Int,
    @SerializedName("Time") val time: String,
    @SerializedName("Value_Acceleration") val value_Acceleration: List<Float>,
    @SerializedName("Value_Velocity") val value_Velocity: List<Float>
)
