package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Readings typed Any compile with any value; only MacId and Time are String-checked.
 */
data class PostMetersRequest(
    @SerializedName("Axial") val axial: Any,
    @SerializedName("Battery") val battery: Any,
    @SerializedName("SensorId") val sensorID:Any,
    @SerializedName("Horizontal") val horizontal: Any,
    @SerializedName("MacId") val macId: String,
    @SerializedName("ProbeTemp") val probeTemp: Any,
    @SerializedName("Radial") val radial: Any,
    @SerializedName("SurfaceTemp") val surfaceTemp: Any,
    @SerializedName("Time") val time: String
)
