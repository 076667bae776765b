/*
 * Pairs the two result lists that a response carries under the keys Table and Table1.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("Table") val table: List<AddAssetTable>,
    @SerializedName("Table1") val table1: List<AddAssetTable1>
)
