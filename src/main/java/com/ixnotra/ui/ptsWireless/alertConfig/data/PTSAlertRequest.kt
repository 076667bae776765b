/*
 * Carries sensor type, customer and sensor IDs for Gson under capitalized JSON keys, each
 * defaulting to zero.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

import com.google.gson.annotations.SerializedName

data class PTSAlertRequest (
    @SerializedName("SensorType") val sensorType: Int = 0,
    @SerializedName("CustomerID") var customerID: Int = 0,
    @SerializedName("SensorId") var sensorID: Int = 0)
