package com.ixnotra.ui.analysis.responeData

import java.util.ArrayList

/**
 * Result defaults to an empty list; equality compares all four fields, including the list.
 */
data class AssetCountResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: ArrayList<AssetCount> = arrayListOf(),
    val UserMessage: String
)
