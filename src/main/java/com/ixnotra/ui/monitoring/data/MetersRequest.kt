/*
 * Gson body pairing a sensor id with its sensor type id.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

data class MetersRequest(
    @SerializedName("SensorId") val SensorId: Int,
    @SerializedName("SensorTypeId") val SensorTypeId: Int
)
