/*
 * Gson request body for a trends query: one device, a from/to date range as strings, and a list of
 * parameter entries.
 */
package com.ixnotra.ui.ptsWireless.requestData

import com.google.gson.annotations.SerializedName

/**
 * ReceiptID and SensorID default to 0 so callers can omit them, and no date format is checked
 * here.
 */
data class PTSWirelessTrendsRequestData(
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("FromDate") val fromDate: String,
    @SerializedName("ToDate") val toDate: String,
    @SerializedName("ReceiptID") val receiptID:Int=0,
    @SerializedName("SensorID") val sensorId:Int=0,
    @SerializedName("ParameterLists") val parameters: ArrayList<PTSWirelessTrendsParametersData?>
)
