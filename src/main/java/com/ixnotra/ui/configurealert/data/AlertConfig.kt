/*
 * Holds one device alert setting that Gson reads and writes, with each JSON key set by its
 * SerializedName annotation.
 */
package com.ixnotra.ui.configurealert.data

import com.google.gson.annotations.SerializedName

/**
 * Gson maps value, isChecked, alarmValue and warningValue by their Kotlin names because they have
 * no SerializedName. The var fields can be changed in place before the object is sent back.
 */
data class AlertConfig(
    @SerializedName("AlertTypeID") val alertTypeID: Int,
    @SerializedName("DeviceId") val deviceID: String,
    @SerializedName("DeviceType") val deviceType: Int,
    @SerializedName("Duration") var duration: Int,
    @SerializedName("Enabled") var enabled: Boolean,
    @SerializedName("Max") val max: Double,
    @SerializedName("Message") val message: String,
    @SerializedName("Min") val min: Double,
    var value: Double,
    var isChecked: Boolean,
    var alarmValue : Double,
    var warningValue : Double,
    @SerializedName("ParamType") val paramType: Int,
    @SerializedName("CustomerID") var customerID:Int = 0,
    @SerializedName("SensorType") var sensorType: Int = 0
)
