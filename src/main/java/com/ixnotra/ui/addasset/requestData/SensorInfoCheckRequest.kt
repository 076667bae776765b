/*
 * Holds a sensor name with four integer IDs that default to zero.
 */
package com.ixnotra.ui.addasset.requestData

data class SensorInfoCheckRequest(
    val sensorName: String,
    val componentId: Int = 0,
    val sensorId: Int = 0,
    val assetId: Int = 0,
    val sensorTypeId: Int = 0
)
