package com.ixnotra.ui.home.responseData

/**
 * Latitude and Longitude are non-null Doubles, so every entry carries a position. Equality uses
 * all twelve fields.
 */
data class EnterpriseResult(
    val ContactPersonEmail: String,
    val ContactPersonName: String,
    val ContactPersonPhone: String,
    val CustomerAddress: String,
    val CustomerID: Int,
    val CustomerName: String,
    val Latitude: Double,
    val Longitude: Double,
    val Status: String,
    val TotalDepartments: Int,
    val TotalDevices: Int,
    val TotalSites: Int
)
