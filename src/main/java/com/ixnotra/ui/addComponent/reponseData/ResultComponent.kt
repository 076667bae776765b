/*
 * Describes one component record as Gson maps it from JSON: each property takes the value of the
 * key named in its annotation, so Kotlin names can differ from the JSON keys, as qrCode comes from
 * Qrcode. It holds only data, with the equality, copy and toString that a data class brings.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property is safe only while its annotation keeps the JSON key. The Int properties
 * expect JSON numbers and the Boolean ones expect true or false. ComponentImages arrives as a JSON
 * array of strings, while ComponentImages64 and ComponentParameters are each one string.
 * CreatedOn, InstDate and ComponentAcquisitionTime stay raw text with no date parsing.
 */
data class ResultComponent (
             @SerializedName("ComponentID") val componentID: Int,
             @SerializedName("ComponentType") val componentType: String,
             @SerializedName("ComponentName") val componentName: String,
             @SerializedName("ComponentTypeId") val componentTypeID: Int,
             @SerializedName("Description") val description: String,
             @SerializedName("DeviceID") val deviceID: Int,
             @SerializedName("PartNo") val partNo: String,
             @SerializedName("Brand") val brand: String,
             @SerializedName("IsActive") val isActive: Boolean,
             @SerializedName("Model") val model: String,
             @SerializedName("CreatedOn") val createdOn: String,
             @SerializedName("CreatedBy") val createdBy: Int,
             @SerializedName("Criticality") val criticality: Int,
             @SerializedName("Action") val action: String,
             @SerializedName("IsAlternateComponent") val isAlternateComponent: Boolean,
             @SerializedName("ComponentParameters") val componentParameters: String,
             @SerializedName("ImagePath") val imagePath: String,
             @SerializedName("Speed") val speed: Int,
             @SerializedName("ComponentImages") val componentImages: List<String>,
             @SerializedName("ComponentImages64") val componentImages64: String,
             @SerializedName("Note") val note: String,
             @SerializedName("Qrcode") val qrCode: String,
             @SerializedName("SensorID") val sensorID: String,
             @SerializedName("SensorDesc") val sensorDesc: String,
             @SerializedName("DepartmentName") val departmentName: String,
             @SerializedName("AssetDescription") val assetDescription: String,
             @SerializedName("InstDate") val instDate: String,
             @SerializedName("CustomerID") val customerID: Int,
             @SerializedName("ComponentAcquisitionTime") val componentAcquisitionTime:String,
             @SerializedName("AssetTypeId") val assetTypeId:Int,
             @SerializedName("AssetType") val assetType:String)
