/*
 * Describes one alert threshold for a device: its Min and Max range, duration, enabled flag and
 * parameter type, as read from JSON.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

import com.google.gson.annotations.SerializedName

/**
 * value, isChecked, alarmValue and warningValue have no SerializedName, so Gson matches them by
 * their own names. duration, enabled, customerID and sensorType are var so they can be changed
 * after parsing. customerID and sensorType default to 0 when the class is built from Kotlin
 * without them.
 */
data class PTSAlertConfig(@SerializedName("AlertTypeID") val alertTypeID: Int,
                          @SerializedName("DeviceId") val deviceID: String,
                          @SerializedName("DeviceType") val deviceType: Int,
                          @SerializedName("Duration") var duration: Int,
                          @SerializedName("Enabled") var enabled: Boolean,
                          @SerializedName("Max") val max: Double,
                          @SerializedName("Message") val message: String,
                          @SerializedName("Min") val min: Double,
                          var value: Double,
                          var isChecked: Boolean,
                          var alarmValue: Double,
                          var warningValue: Double,
                          @SerializedName("ParamType") val paramType: Int,
                          @SerializedName("CustomerID") var customerID: Int = 0,
                          @SerializedName("SensorType") var sensorType: Int = 0)
