/*
 * Holds one asset-count row parsed by Gson, with per-type counts nested in componentDistribution
 * as ComponentCount items.
 */
package com.ixnotra.ui.analysis.responeData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AssetCount(
    @SerializedName("Customerid") val customerID: Int,
    @SerializedName("ComponentTypeId") val componentTypeID: Int,
    @SerializedName("ComponentTypeName") val componentTypeName: String,
    @SerializedName("Customername") val customername: String,
    val assetscount: Int,
    val departmentid: Int,
    val departmentname: String,
    val gearboxcount: Int,
    val motorcount: Int,
    @SerializedName("Count") val count: Int,
    val siteid: Int,
    val sitename: String,
    @SerializedName("ComponentDistribution") val componentDistribution: ArrayList<ComponentCount> = arrayListOf()
)
