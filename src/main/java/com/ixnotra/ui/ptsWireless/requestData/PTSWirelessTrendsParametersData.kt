package com.ixnotra.ui.ptsWireless.requestData

/**
 * One entry in the trends request's parameter list, holding DeviceParameters as a plain string.
 */
data class PTSWirelessTrendsParametersData(
    val DeviceParameters:String
)
