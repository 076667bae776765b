/*
 * Holds one customer record as Gson reads it, each property filled from the capitalized JSON key
 * in its SerializedName annotation.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

/**
 * CustomerID and the three Total counts are read as Int, while Latitude and Longitude are read as
 * Double coordinates; Status stays a plain String.
 */
data class EnterpriseResult(
    @SerializedName("ContactPersonEmail") val contactPersonEmail: String,
    @SerializedName("ContactPersonName") val contactPersonName: String,
    @SerializedName("ContactPersonPhone") val contactPersonPhone: String,
    @SerializedName("CustomerAddress") val customerAddress: String,
    @SerializedName("CustomerID") val customerID: Int,
    @SerializedName("CustomerName") val customerName: String,
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double,
    @SerializedName("Status") val status: String,
    @SerializedName("TotalDepartments") val totalDepartments: Int,
    @SerializedName("TotalDevices") val totalDevices: Int,
    @SerializedName("TotalSites") val totalSites: Int
)
