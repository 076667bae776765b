package com.ixnotra.ui.assetDetails.responseData

import java.util.ArrayList

/**
 * Missing text fields default to "NA" and numeric fields to 0, but Note defaults to an empty
 * string.
 */
data class AssetDetailData(
    val DepartmentName: String = "NA",
    val CustomerName: String = "NA",
    val CustomerID: Int = 0,
    val DepartmentID: Int = 0,
    val SiteID: Int = 0,
    val AssetTypeId: Int = 0,
    val AssetTypeName: String = "NA",
    val SiteName: String = "NA",
    val AssetDesc: String = "NA",
    val EquipmentPhotoPath: String = "NA",
    val NamePlatePhotoPath: String = "NA",
    val Photopath1: String = "NA",
    val Photopath2: String = "NA",
    val AssetLocation: String = "NA",
    val Qrcode: String = "NA",
    val Section: String = "NA",
    val Note: String = "",
    val Lat: String = "NA",
    val Lng: String = "NA",
    val AssetCriticality: Int = 0,
    val AssetImprovementGoal: Int = 0,
    val AssetImpGoalNote: String = "NA",
    var Components: ArrayList<ComponentListResponse> = arrayListOf(),
    val AssetImages: ArrayList<String> = arrayListOf(),

)
