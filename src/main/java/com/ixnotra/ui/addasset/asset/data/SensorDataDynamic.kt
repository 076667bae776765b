/*
 * Pairs a sensor's identity and type with its list of dynamic parameter requests.
 */
package com.ixnotra.ui.addasset.asset.data

import com.ixnotra.ui.addasset.requestData.DynamicParametersBySensorTypeRequest

import java.util.ArrayList

/**
 * No defaults or JSON key annotations, so every field must be supplied.
 */
class SensorDataDynamic(
    var id: Int,
    var mode: Int,
    var macId: String,
    var sensorName: String,
    var sensorType: String,
    var sensorTypeName: String,
    var data: ArrayList<DynamicParametersBySensorTypeRequest>
)
