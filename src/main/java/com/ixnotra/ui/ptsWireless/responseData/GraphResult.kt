package com.ixnotra.ui.ptsWireless.responseData

/**
 * DeviceResourceID is an Int here but a String in each GraphData entry.
 */
data class GraphResult(
    val DefaultValue: String,
    val DeviceResourceID: Int,
    val DeviceResourceName: String,
    val DeviceResourceUnit: String,
    val DisplayName: String,
    val DtReceivedData: ArrayList<GraphData>,
    val Maximum: String,
    val Minimum: String,
    val Name: String,
    val Unit: String
)
