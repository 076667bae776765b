package com.ixnotra.ui.ptsWireless.alertConfig.data

/**
 * CustomerID defaults to 0 and SensorType to 1; Min and Max are read-only.
 */
data class PTSWarningConfig(
    val AlertTypeID: Int,
    var DeviceId: String,
    var DeviceType: Int,
    var Duration: Int,
    var Enabled: Boolean,
    val Max: Double,
    val Message: String,
    val Min: Double,
    val ParamType: Int,
    var CustomerID: Int = 0,
    var SensorType: Int = 1)
