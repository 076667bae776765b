/*
 * Builds the JSON request body for adding an asset: Gson writes each property under its annotated
 * key, and the sensor list is nested under "Sensors".
 */
package com.ixnotra.ui.addasset.requestData

import com.google.gson.annotations.SerializedName

import com.ixnotra.ui.addComponent.requestData.ComponentSensor

import java.util.ArrayList

/**
 * Only sensors lacks a default, so callers may pass just that. Most IDs are Strings, so
 * AssetTypeId serializes as the JSON string "1" while ProductTypeId serializes as the number 2.
 * Each instance gets its own empty assetImages64 list, because Kotlin evaluates the default on
 * every call.
 */
data class AddAssetRequestData(
    @SerializedName("AssetDesc") val assetDesc: String = "",
    @SerializedName("AssetTypeId") val assetTypeId: String = "1",
    @SerializedName("CreatedBy") val createdBy: String = "",
    @SerializedName("CustomerID") val customerID: String = "",
    @SerializedName("DepartmentID") val departmentID: String = "",
    @SerializedName("Lat") val lat: String = "",
    @SerializedName("Lng") val lng: String = "",
    @SerializedName("SiteID") val siteID: String = "",
    @SerializedName("Qrcode") val qrCode: String = "",
    @SerializedName("Note") val note: String = "",
    @SerializedName("AssetAcquisitionTime") val assetAcquisitionTime: String = "0",
    @SerializedName("AssetImpGoalNote") val assetImpGoalNote: String = "",
    @SerializedName("AssetImprovementGoal") val assetImprovementGoal: Int = 0,
    @SerializedName("AssetCriticality") val assetCriticality: Int = 0,
    @SerializedName("AssetImages64") val assetImages64: ArrayList<String> = arrayListOf(),
    @SerializedName("Brand") val brand: String = "",
    @SerializedName("Speed") val speed: String = "",
    @SerializedName("PartNo") val partNo: String = "",
    @SerializedName("Sensors") val sensors: ArrayList<ComponentSensor>,
    @SerializedName("ProductTypeId") val productTypeId: Int = 2
)
