package com.ixnotra.ui.addasset.responseData

/**
 * As a data class, equality compares EntityType, ID, Name and Status together.
 */
data class AddAssetTable1(
    val EntityType: String,
    val ID: Int,
    val Name: String,
    val Status: String
)
