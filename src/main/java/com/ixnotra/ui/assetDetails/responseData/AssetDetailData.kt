/*
 * Gson model for one asset's detail response, where each property is filled from the JSON key
 * named in its SerializedName. Every parameter has a default, so Kotlin generates a no-argument
 * constructor and Gson keeps these defaults for any key absent from the JSON. A key sent as an
 * explicit null still overwrites the default with null, even though the types are non-null.
 */
package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Missing text fields read as "NA", with Note as the exception since it falls back to an empty
 * string. Missing ids and numeric levels read as 0, and missing lists read as empty. Lat and Lng
 * are kept as strings, so callers must handle "NA" before parsing them as numbers. Components is
 * the only mutable property.
 */
data class AssetDetailData(
    @SerializedName("DepartmentName") val departmentName: String = "NA",
    @SerializedName("CustomerName") val customerName: String = "NA",
    @SerializedName("CustomerID") val customerID: Int = 0,
    @SerializedName("DepartmentID") val departmentID: Int = 0,
    @SerializedName("SiteID") val siteID: Int = 0,
    @SerializedName("AssetTypeId") val assetTypeId: Int = 0,
    @SerializedName("AssetTypeName") val assetTypeName: String = "NA",
    @SerializedName("SiteName") val siteName: String = "NA",
    @SerializedName("AssetDesc") val assetDesc: String = "NA",
    @SerializedName("EquipmentPhotoPath") val equipmentPhotoPath: String = "NA",
    @SerializedName("NamePlatePhotoPath") val namePlatePhotoPath: String = "NA",
    @SerializedName("Photopath1") val photopath1: String = "NA",
    @SerializedName("Photopath2") val photopath2: String = "NA",
    @SerializedName("AssetLocation") val assetLocation: String = "NA",
    @SerializedName("Qrcode") val qrcode: String = "NA",
    @SerializedName("Section") val section: String = "NA",
    @SerializedName("Note") val note: String = "",
    @SerializedName("Lat") val lat: String = "NA",
    @SerializedName("Lng") val lng: String = "NA",
    @SerializedName("AssetCriticality") val assetCriticality: Int = 0,
    @SerializedName("AssetImprovementGoal") val assetImprovementGoal: Int = 0,
    @SerializedName("AssetImpGoalNote") val assetImpGoalNote: String = "NA",
    @SerializedName("Components") var components: ArrayList<ComponentListResponse> = arrayListOf(),
    @SerializedName("AssetImages") val assetImages: ArrayList<String> = arrayListOf(),

)
