package com.ixnotra.ui.addasset.asset.data

/**
 * Only CreatedBy, MacId, SensorName and SensorTypeID lack defaults. This is not a data class, so
 * equality is by reference.
 */
class SensorData(
    var AssetId: Int = 0,
    var ComponentId: Int = 0,
    var CreatedBy: Int,
    var GearBoxSerialNumber: String = "",
    var MacId: String,
    var MarkedForDeletion: Boolean = false,
    var Qrcode: String = "",
    var SensorID: Int = 0,
    var SensorImages: String = "",
    var SensorName: String,
    var SensorTypeID: Int,
    var id: Int = 0
)
