/*
 * Holds one device warning setting, with the same Gson keys as the matching fields in AlertConfig.
 */
package com.ixnotra.ui.configurealert.data

import com.google.gson.annotations.SerializedName

/**
 * Unlike AlertConfig, it has no value or check fields, and deviceID and deviceType are var. When
 * it is built in Kotlin, sensorType defaults to 2 instead of 0.
 */
data class WarningConfig(
    @SerializedName("AlertTypeID") val alertTypeID: Int,
    @SerializedName("DeviceId") var deviceID: String,
    @SerializedName("DeviceType") var deviceType: Int,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("Enabled") var enabled: Boolean,
    @SerializedName("Max") val max: Double,
    @SerializedName("Message") val message: String,
    @SerializedName("Min") val min: Double,
    @SerializedName("ParamType") val paramType: Int,
    @SerializedName("CustomerID") var customerID:Int = 0,
    @SerializedName("SensorType") var sensorType:Int = 2
)
