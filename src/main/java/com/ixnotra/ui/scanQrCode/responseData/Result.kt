/*
 * Holds one scan result that Gson fills from JSON, matching each annotated key to its property by
 * exact name.
 */
package com.ixnotra.ui.scanQrCode.responseData

import com.google.gson.annotations.SerializedName

/**
 * Key spelling varies, such as "Sensorid" beside "ComponentID", and Id is a String while the other
 * ids are Int.
 */
data class Result(
    @SerializedName("ComponentID") val componentID: Int,
    @SerializedName("Sensorid") val sensorid: Int,
    @SerializedName("Date") val date: String,
    @SerializedName("DeviceId") val deviceId: Int,
    @SerializedName("DeviceType") val deviceType: Int,
    @SerializedName("Id") val id: String,
    @SerializedName("IsAssigned") val isAssigned: Boolean,
    @SerializedName("UserId") val userId: Int
)
