package com.ixnotra.ui.assetList.responseData

/**
 * Motor, TemperatureSensor and Thermostat are typed Any, so callers must type-check before use.
 */
data class AssetTable(
    val DeviceID: Int,
    val DeviceName: String,
    val EntityType: String,
    val Motor: Any,
    val Status: String,
    val TemperatureSensor: Any,
    val Thermostat: Any
)
