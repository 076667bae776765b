/*
 * Groups the reply's Table asset rows with Table1 rows, which reuse the add-asset row type.
 */
package com.ixnotra.ui.assetList.responseData

import com.google.gson.annotations.SerializedName

import com.ixnotra.ui.addasset.responseData.AddAssetTable1

data class Result(
    @SerializedName("Table") val table: List<AssetTable>,
    @SerializedName("Table1") val table1: List<AddAssetTable1>
)
