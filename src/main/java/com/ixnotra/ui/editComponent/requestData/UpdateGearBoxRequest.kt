/*
 * Holds the fields of a gearbox component update in one mutable data class, whose properties Gson
 * writes and reads under the PascalCase JSON keys named in each SerializedName annotation.
 */
package com.ixnotra.ui.editComponent.requestData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Every property has a default, so a call with no arguments is valid: ComponentId then serializes
 * as the string "0", Criticality and ComponentTypeId as 0, and both image lists start empty rather
 * than null.
 */
data class UpdateGearBoxRequest(
    @SerializedName("DeviceID") var deviceID:String="",
    @SerializedName("ComponentId") var componentId: String = "0",
    @SerializedName("ComponentImages64") var componentImages64: ArrayList<String> = arrayListOf(),
    @SerializedName("ComponentImages") var componentImages: ArrayList<String> = arrayListOf(),
    @SerializedName("Brand") var brand: String = "",
    @SerializedName("PartNo") var partNo: String = "",
    @SerializedName("ComponentName") var componentName: String = "",
    @SerializedName("Speed") var speed: String = "",
    @SerializedName("Criticality") var criticality: Int = 0,
    @SerializedName("Note") var note: String = "",
    @SerializedName("CreatedBy") var createdBy: String = "",
    @SerializedName("Qrcode") var qrcode: String = "",
    @SerializedName("ComponentTypeId") var componentTypeId:Int=0,
    @SerializedName("SensorID") var sensorID: String = "",
    @SerializedName("SensorDesc") var sensorDesc: String = "",
    @SerializedName("InstDate") var instDate: String = "",
    @SerializedName("MacId") var macId: String = ""
)
