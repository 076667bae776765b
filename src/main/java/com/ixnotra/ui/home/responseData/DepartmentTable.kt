/*
 * Gson-parsed site record holding address, contact person, coordinates, status and counts, made
 * Parcelable so Android can pass it in Bundles or Intents.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel. If TotalDepartments or TotalDevices
 * is missing from the JSON, the value is 0 either way.
 */
@Parcelize
data class DepartmentTable(
        @SerializedName("Address") val address: String,
        @SerializedName("ContactPersonEmail") val contactPersonEmail: String,
        @SerializedName("ContactPersonName") val contactPersonName: String,
        @SerializedName("ContactPersonPhone") val contactPersonPhone: String,
        @SerializedName("EntityType") val entityType: String,
        @SerializedName("Latitude") val latitude: Double,
        @SerializedName("Longitude") val longitude: Double,
        @SerializedName("SiteID") val siteID: Int ,
        @SerializedName("SiteName") val siteName: String,
        @SerializedName("Status") val status: String,
        @SerializedName("TotalDepartments") val totalDepartments: Int = 0,
        @SerializedName("TotalDevices") val totalDevices: Int = 0
        ): Parcelable
