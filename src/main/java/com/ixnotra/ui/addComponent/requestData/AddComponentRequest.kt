/*
 * Holds component details as strings that Gson maps to and from the JSON keys named in each
 * @SerializedName, so renaming a Kotlin property leaves its JSON key unchanged.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, so Gson writes a string for any field the caller does
 * not set instead of leaving the key out.
 */
data  class AddComponentRequest(
    @SerializedName("DeviceID") val deviceID:String="",
    @SerializedName("ComponentId") val componentID: String="",
    @SerializedName("Image") val image:String="",
    @SerializedName("Brand") val brand:String="",
    @SerializedName("PartNo") val partNo: String="",
    @SerializedName("ComponentName") val componentName: String="",
    @SerializedName("Speed") val speed: String="",
    @SerializedName("Criticality") val criticality: String="",
    @SerializedName("Note") val note: String="",
    @SerializedName("CreatedBy") val createdBy: String="",
    @SerializedName("Qrcode") val qrCode: String="",





)
