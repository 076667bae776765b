package com.ixnotra.ui.home.responseData

/**
 * Unlike DepartmentTable, this is not Parcelable, so it cannot go into a Bundle as a Parcelable.
 */
data class DepartmentTable1(
        val EntityType: String,
        val ID: Int,
        val Name: String,
        val Status: String)
