package com.ixnotra.ui.home.responseData

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartmentTable(
        val Address: String,
        val ContactPersonEmail: String,
        val ContactPersonName: String,
        val ContactPersonPhone: String,
        val EntityType: String,
        val Latitude: Double,
        val Longitude: Double,
        val SiteID: Int ,
        val SiteName: String,
        val Status: String,
        val TotalDepartments: Int = 0,
        val TotalDevices: Int = 0
        ): Parcelable
