package com.ixnotra.ui.ptsWireless.responseData

import java.math.BigDecimal

/**
 * ConvertedValue is a BigDecimal, while Value keeps the reading as a string.
 */
data class GraphData(
    val ConvertedValue: BigDecimal,
    val CreatedOn: String,
    val DeviceID: Int,
    val DeviceName: String,
    val DeviceResourceID: String,
    val ReceiptID: Int,
    val ReceiptTime: String,
    val Value: String
)
