package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

/**
 * Readings typed Any compile with any value; only MacAddress and TimeStamp are String-checked.
 */
data class PostMetersRequest(
    @SerializedName("Axial") val AxialTemp: Any,
    @SerializedName("Battery") val Battery_Voltage: Any,
    @SerializedName("SensorId") val sensorId:Any,
    @SerializedName("Horizontal") val HorizontalTemp: Any,
    @SerializedName("MacId") val MacAddress: String,
    @SerializedName("ProbeTemp") val ProbeTemp: Any,
    @SerializedName("Radial") val RadialTemp: Any,
    @SerializedName("SurfaceTemp") val SurfaceTemp: Any,
    @SerializedName("Time") val TimeStamp: String
)
