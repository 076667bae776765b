package com.ixnotra.ui.assetList.responseData

import com.ixnotra.ui.addasset.responseData.AddAssetTable1

/**
 * Table1 reuses AddAssetTable1 from the addasset package, so changes there also affect this
 * response.
 */
data class Result(
    val Table: List<AssetTable>,
    val Table1: List<AddAssetTable1>
)
