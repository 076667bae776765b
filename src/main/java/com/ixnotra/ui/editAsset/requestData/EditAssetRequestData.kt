package com.ixnotra.ui.editAsset.requestData

import com.ixnotra.ui.addComponent.requestData.ComponentSensor

/**
 * Sensors and the text fields without defaults must be passed. Each omitted image list gets a
 * fresh empty ArrayList, so instances never share one.
 */
data class EditAssetRequestData(
    val AssetDesc: String,
    val AssetTypeId: String = "1",
    val CreatedBy: String,
    val CustomerID: String,
    val DepartmentID: String,
    val Lat: String,
    val Lng: String,
    val SiteID: String,
    val Note: String = "",
    val Qrcode: String = "",
    val AssetAcquisitionTime: String = "0",
    val DeviceID: String = "0",
    val AssetImpGoalNote: String = "",
    val AssetImprovementGoal: Int = 0,
    val AssetCriticality: Int = 0,
    val AssetImages64: ArrayList<String> = arrayListOf(),
    val AssetImages: ArrayList<String> = arrayListOf(),
    val Brand: String = "",
    val Speed: String = "",
    val PartNo: String = "",
    val Sensors: ArrayList<ComponentSensor>
)
