package com.ixnotra.ui.addasset.requestData

import com.ixnotra.ui.addComponent.requestData.ComponentSensor

import java.util.ArrayList

/**
 * Only Sensors must be supplied. Most other fields default to empty strings, but AssetTypeId and
 * AssetAcquisitionTime default to non-empty text. The generated equals compares the lists by their
 * contents.
 */
data class AddAssetRequestData(
    val AssetDesc: String = "",
    val AssetTypeId: String = "1",
    val CreatedBy: String = "",
    val CustomerID: String = "",
    val DepartmentID: String = "",
    val Lat: String = "",
    val Lng: String = "",
    val SiteID: String = "",
    val Qrcode: String = "",
    val Note: String = "",
    val AssetAcquisitionTime: String = "0",
    val AssetImpGoalNote: String = "",
    val AssetImprovementGoal: Int = 0,
    val AssetCriticality: Int = 0,
    val AssetImages64: ArrayList<String> = arrayListOf(),
    val Brand: String = "",
    val Speed: String = "",
    val PartNo: String = "",
    val Sensors: ArrayList<ComponentSensor>,
    val ProductTypeId: Int = 2
)
