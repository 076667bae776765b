package com.ixnotra.ui.analysis.responeData

import java.util.ArrayList

/**
 * Same shape as AssetCountResponse; Result defaults to a fresh empty list.
 */
data class ComponentListAPIResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: ArrayList<ComponentList> = arrayListOf(),
    val UserMessage: String
)
