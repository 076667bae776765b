package com.ixnotra.ui.analysis.responeData

import java.util.ArrayList

/**
 * ComponentDistribution is non-null and defaults to a fresh empty list, so instances built without
 * it can be iterated directly.
 */
data class AssetCount(
    val Customerid: Int,
    val ComponentTypeId: Int,
    val ComponentTypeName: String,
    val Customername: String,
    val assetscount: Int,
    val departmentid: Int,
    val departmentname: String,
    val gearboxcount: Int,
    val motorcount: Int,
    val Count: Int,
    val siteid: Int,
    val sitename: String,
    val ComponentDistribution: ArrayList<ComponentCount> = arrayListOf()
)
