package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Holds one sensor reading: scalar values plus X, Y, Z sample lists.
 */
data class TimedomainRequest(
    @SerializedName("Batt") val batt: Double,
    @SerializedName("ChipTemp") val chipTemp: Double,
    @SerializedName("MacId") val macId: String,
    @SerializedName("ProbeTemp") val probeTemp: Double,
    @SerializedName("SampleTime") val sampleTime: List<Float>,
    @SerializedName("SensorId") val sensorID: Int,
    @SerializedName("Time") val time: String,
    @SerializedName("Value_X_Axis") val value_X_Axis: List<Float>,
    @SerializedName("Value_Y_Axis") val value_Y_Axis: List<Float>,
    @SerializedName("Value_Z_Axis") val value_Z_Axis: List<Float>
)
