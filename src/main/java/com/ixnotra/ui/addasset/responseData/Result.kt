package com.ixnotra.ui.addasset.responseData

/**
 * Both row lists are required: neither is nullable or has a default.
 */
data class Result(
    val Table: List<AddAssetTable>,
    val Table1: List<AddAssetTable1>
)
