/*
 * Gson data object for one time-domain sensor reading: scalar battery, temperature, sensor and
 * time fields plus per-axis float sample lists.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Each JSON key comes from its SerializedName annotation, not from the Kotlin property name.
 */
data class TimedomainRequest(
    @SerializedName("Batt") val BatteryVoltage: Double,
    @SerializedName("ChipTemp") val SurfaceTemp: Double,
    @SerializedName("MacId") val MacAddress: String,
    @SerializedName("ProbeTemp") val ProbeTemp: Double,
    @SerializedName("SampleTime") val SampleRate: List<Float>,
    @SerializedName("SensorId") val SensorId: Int,
    @SerializedName("Time") val TimeStamp: String,
    @SerializedName("Value_X_Axis") val ValueX: List<Float>,
    @SerializedName("Value_Y_Axis") val ValueY: List<Float>,
    @SerializedName("Value_Z_Axis") val ValueZ: List<Float>
)
