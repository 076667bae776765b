package com.ixnotra.ui.configurealert.data

/**
 * SensorType defaults to 2 here, whereas AlertConfig defaults it to 0.
 */
data class WarningConfig(
    val AlertTypeID: Int,
    var DeviceId: String,
    var DeviceType: Int,
    var Duration: Int,
    var Enabled: Boolean,
    val Max: Double,
    val Message: String,
    val Min: Double,
    val ParamType: Int,
    var CustomerID:Int = 0,
    var SensorType:Int = 2
)
