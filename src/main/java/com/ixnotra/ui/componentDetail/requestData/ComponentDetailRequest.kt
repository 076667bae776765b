/*
 * Gson request body that names the device and component whose details are asked for.
 */
package com.ixnotra.ui.componentDetail.requestData

import com.google.gson.annotations.SerializedName

data class ComponentDetailRequest(
    @SerializedName("DeviceID") val deviceID:String,
    @SerializedName("ComponentID") val componentID:String
)
