/*
 * Holds one asset row of the reply, with JSON keys bound through @SerializedName.
 */
package com.ixnotra.ui.assetList.responseData

import com.google.gson.annotations.SerializedName

/**
 * Motor, TemperatureSensor and Thermostat are typed Any, so Gson builds them from whatever JSON
 * value arrives.
 */
data class AssetTable(
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("DeviceName") val deviceName: String,
    @SerializedName("EntityType") val entityType: String,
    @SerializedName("Motor") val motor: Any,
    @SerializedName("Status") val status: String,
    @SerializedName("TemperatureSensor") val temperatureSensor: Any,
    @SerializedName("Thermostat") val thermostat: Any
)
