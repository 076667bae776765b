/*
 * Holds the JSON body for an asset edit request; Gson's SerializedName annotations map each Kotlin
 * property to a PascalCase JSON key.
 */
package com.ixnotra.ui.editAsset.requestData

import com.google.gson.annotations.SerializedName

import com.ixnotra.ui.addComponent.requestData.ComponentSensor

/**
 * Callers must pass the description, creator, customer, department, coordinates, site and sensors,
 * since those have no defaults. Every other field falls back to a default: "1" for the type ID,
 * "0" for acquisition time and device ID, empty strings, 0 for the integers, and new empty lists.
 * Latitude and longitude are strings, so they go out as JSON strings, not numbers.
 */
data class EditAssetRequestData(
    @SerializedName("AssetDesc") val assetDesc: String,
    @SerializedName("AssetTypeId") val assetTypeId: String = "1",
    @SerializedName("CreatedBy") val createdBy: String,
    @SerializedName("CustomerID") val customerID: String,
    @SerializedName("DepartmentID") val departmentID: String,
    @SerializedName("Lat") val lat: String,
    @SerializedName("Lng") val lng: String,
    @SerializedName("SiteID") val siteID: String,
    @SerializedName("Note") val note: String = "",
    @SerializedName("Qrcode") val qrCode: String = "",
    @SerializedName("AssetAcquisitionTime") val assetAcquisitionTime: String = "0",
    @SerializedName("DeviceID") val deviceID: String = "0",
    @SerializedName("AssetImpGoalNote") val assetImpGoalNote: String = "",
    @SerializedName("AssetImprovementGoal") val assetImprovementGoal: Int = 0,
    @SerializedName("AssetCriticality") val assetCriticality: Int = 0,
    @SerializedName("AssetImages64") val assetImages64: ArrayList<String> = arrayListOf(),
    @SerializedName("AssetImages") val assetImages: ArrayList<String> = arrayListOf(),
    @SerializedName("Brand") val brand: String = "",
    @SerializedName("Speed") val speed: String = "",
    @SerializedName("PartNo") val partNo: String = "",
    @SerializedName("Sensors") val sensors: ArrayList<ComponentSensor>
)
