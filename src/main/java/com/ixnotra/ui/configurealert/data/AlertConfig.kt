package com.ixnotra.ui.configurealert.data

/**
 * Var fields feed equals and hashCode, so mutating a hashed instance breaks lookups.
 */
data class AlertConfig(
    val AlertTypeID: Int,
    val DeviceId: String,
    val DeviceType: Int,
    var Duration: Int,
    var Enabled: Boolean,
    val Max: Double,
    val Message: String,
    val Min: Double,
    var value: Double,
    var isChecked: Boolean,
    var alarmValue : Double,
    var warningValue : Double,
    val ParamType: Int,
    var CustomerID:Int = 0,
    var SensorType: Int = 0
)
