/*
 * Describes one device resource for charting: its names, units, bounds and default value, plus its
 * received readings as GraphData entries.
 */
package com.ixnotra.ui.ptsWireless.responseData

import com.google.gson.annotations.SerializedName

/**
 * Maximum, Minimum and DefaultValue arrive as strings and must be parsed before numeric
 * comparison; Gson sets fields reflectively, so DtReceivedData can be null despite its non-null
 * type.
 */
data class GraphResult(
    @SerializedName("DefaultValue") val defaultValue: String,
    @SerializedName("DeviceResourceID") val deviceResourceID: Int,
    @SerializedName("DeviceResourceName") val deviceResourceName: String,
    @SerializedName("DeviceResourceUnit") val deviceResourceUnit: String,
    @SerializedName("DisplayName") val displayName: String,
    @SerializedName("DtReceivedData") val dtReceivedData: ArrayList<GraphData>,
    @SerializedName("Maximum") val maximum: String,
    @SerializedName("Minimum") val minimum: String,
    @SerializedName("Name") val name: String,
    @SerializedName("Unit") val unit: String
)
