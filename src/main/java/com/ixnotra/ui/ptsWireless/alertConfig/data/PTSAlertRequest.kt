package com.ixnotra.ui.ptsWireless.alertConfig.data

/**
 * All fields default to 0; SensorType is read-only, so set it when constructing.
 */
data class PTSAlertRequest (
    val SensorType: Int = 0,
    var CustomerID: Int = 0,
    var SensorId: Int = 0)
