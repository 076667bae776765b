/*
 * Holds one sensor's readings for an axis, mapped to JSON by Gson through the annotated keys.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Keys differ from property names: ChipTemp fills SurfaceTemp, Frequency fills X_Amplitude,
 * Value_Acceleration fills SampleRate, Value_Velocity fills Y_Amplitude.
 */
data class FFTRequest(
    @SerializedName("Axis") val Axis: String,
    @SerializedName("Bat") val BatteryVoltage: Double,
    @SerializedName("ChipTemp") val SurfaceTemp: Double,
    @SerializedName("Frequency") val X_Amplitude: List<String>,
    @SerializedName("MacId") val MacAddress: String,
    @SerializedName("ProbeTemp") val ProbeTemp: Double,
    @SerializedName("SensorId") val SensorId: Int,
    @SerializedName("Time") val TimeStamp: String,
    @SerializedName("Value_Acceleration") val SampleRate: List<Float>,
    @SerializedName("Value_Velocity") val Y_Amplitude: List<Float>
)
