package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.annotations.SerializedName

/**
 * One asset as GetAssetDesc returns it: the asset itself, its components and its sensors.
 */
data class AssetDetailModel(
    @SerializedName("Asset") val asset: AssetDetailData? = null,
    @SerializedName("Components") val components: List<ComponentModel> = emptyList(),
    @SerializedName("Sensors") val sensors: List<SensorModel> = emptyList()
)
