/*
 * Holds one meter snapshot: axial, horizontal and radial values, battery, probe and surface
 * temperatures, a MAC id, status and time.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Each property is its JSON key with a lowercase first letter; Time and Status arrive as strings
 * and stay unparsed.
 */
data class Result(
    @SerializedName("Axial") val axial: Double,
    @SerializedName("Battery") val battery: Double,
    @SerializedName("Horizontal") val horizontal: Double,
    @SerializedName("MacId") val macId: String,
    @SerializedName("ProbeTemp") val probeTemp: Double,
    @SerializedName("Radial") val radial: Double,
    @SerializedName("Status") val status: String,
    @SerializedName("SurfaceTemp") val surfaceTemp: Double,
    @SerializedName("Time") val time: String
)
