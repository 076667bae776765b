/*
 * Gson fills two department lists here from the JSON keys Table and Table1.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("Table") val table: ArrayList<DepartmentTable>,
    @SerializedName("Table1") val table1: ArrayList<DepartmentTable1>
)
