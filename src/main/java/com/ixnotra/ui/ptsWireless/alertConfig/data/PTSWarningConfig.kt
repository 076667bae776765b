/*
 * Holds one alert setting for a device: a parameter type with a Min–Max range, a duration, a
 * message and an enabled flag, serialized by Gson.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

import com.google.gson.annotations.SerializedName

data class PTSWarningConfig(
    @SerializedName("AlertTypeID") val alertTypeID: Int,
    @SerializedName("DeviceId") var deviceID: String,
    @SerializedName("DeviceType") var deviceType: Int,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("Enabled") var enabled: Boolean,
    @SerializedName("Max") val max: Double,
    @SerializedName("Message") val message: String,
    @SerializedName("Min") val min: Double,
    @SerializedName("ParamType") val paramType: Int,
    @SerializedName("CustomerID") var customerID: Int = 0,
    @SerializedName("SensorType") var sensorType: Int = 1)
