/*
 * Gson request body naming one sensor by its integer ID and sensor type ID.
 */
package com.ixnotra.ui.ptsWireless.requestData

import com.google.gson.annotations.SerializedName

data class PTSWirelessDashboardRequestData(
    @SerializedName("SensorID") val sensorID: Int,
    @SerializedName("SensorTypeID") val sensorTypeID: Int
)
