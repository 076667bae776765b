package com.ixnotra.ui.bluetooth.data

/**
 * Every field is non-null; InstallationDate and MacID are kept as unparsed strings.
 */
data class DeviceAuthorization(
    val AssetDesc: String,
    val AssetId: Int,
    val ComponentId: Int,
    val ComponentName: String,
    val CustomerID: Int,
    val InstallationDate: String,
    val MacID: String,
    val Qrcode: String,
    val SensorId: Int,
    val SensorName: String,
    val SensorTypeId: Int
)
