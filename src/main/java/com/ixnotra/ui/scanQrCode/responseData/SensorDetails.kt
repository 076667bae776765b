package com.ixnotra.ui.scanQrCode.responseData

/**
 * Only AssetName, ComponentName, Qrcode, SensorImages and SensorNote default to empty;
 * GearBoxSerialNumber is typed Any, so readers must check its type.
 */
data class SensorDetails(
    val AssetId: Int,
    val AssetName: String ="",
    val ComponentId: Int,
    val ComponentName: String = "",
    val CreatedBy: Int,
    val CreatedOn: String,
    val CustomerName: String,
    val DepartmentName: String,
    val GearBoxSerialNumber: Any,
    val IsActive: Boolean,
    val MacId: String,
    val Qrcode: String="",
    val SensorID: Int,
    val SensorImages: String="",
    val SensorName: String,
    val SensorNote: String="",
    val SensorTypeID: Int,
    val SiteName: String,
    val sensorTypeName: String
)
