/*
 * Holds one DeviceParameters string as an entry in a trends request's ParameterLists.
 */
package com.ixnotra.ui.ptsWireless.requestData

import com.google.gson.annotations.SerializedName

data class PTSWirelessTrendsParametersData(
    @SerializedName("DeviceParameters") val deviceParameters:String
)
