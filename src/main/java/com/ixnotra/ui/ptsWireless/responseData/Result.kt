/*
 * Gson maps one JSON record's Axial, Horiz, Vert and Temperature keys to doubles, and its Status
 * and Time keys to strings.
 */
package com.ixnotra.ui.ptsWireless.responseData

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("Axial") val axial: Double,
    @SerializedName("Horiz") val horiz: Double,
    @SerializedName("Vert") val vert: Double,
    @SerializedName("Status") val status: String,
    @SerializedName("Temperature") val temperature: Double,
    @SerializedName("Time") val time: String
)
