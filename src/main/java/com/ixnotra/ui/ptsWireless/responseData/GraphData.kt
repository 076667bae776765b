/*
 * One received reading as Gson maps it from JSON; GraphResult carries a list of these for each
 * device resource.
 */
package com.ixnotra.ui.ptsWireless.responseData

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

/**
 * ConvertedValue is parsed as BigDecimal so its decimal digits are kept exactly, while the raw
 * Value and both timestamps stay as strings.
 */
data class GraphData(
    @SerializedName("ConvertedValue") val convertedValue: BigDecimal,
    @SerializedName("CreatedOn") val createdOn: String,
    @SerializedName("DeviceID") val deviceID: Int,
    @SerializedName("DeviceName") val deviceName: String,
    @SerializedName("DeviceResourceID") val deviceResourceID: String,
    @SerializedName("ReceiptID") val receiptID: Int,
    @SerializedName("ReceiptTime") val receiptTime: String,
    @SerializedName("Value") val value: String
)
