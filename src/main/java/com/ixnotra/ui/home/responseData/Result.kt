package com.ixnotra.ui.home.responseData

/**
 * Within this package, this name takes precedence over kotlin.Result for unqualified references.
 */
data class Result(
    val Table: ArrayList<DepartmentTable>,
    val Table1: ArrayList<DepartmentTable1>
)
