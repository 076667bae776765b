package com.ixnotra.ui.ptsWireless.requestData

/**
 * Both IDs are required here, with no defaults, unlike the trends request.
 */
data class PTSWirelessDashboardRequestData(
    val SensorID: Int,
    val SensorTypeID: Int
)
