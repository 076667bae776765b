package com.ixnotra.ui.ptsWireless.requestData

/**
 * ReceiptID and SensorID default to 0 when omitted, and the dates stay plain strings.
 */
data class PTSWirelessTrendsRequestData(
    val DeviceID: Int,
    val FromDate: String,
    val ToDate: String,
    val ReceiptID:Int=0,
    val SensorID:Int=0,
    val ParameterLists: ArrayList<PTSWirelessTrendsParametersData>
)
