package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

/**
 * A motor component as the motor endpoints return it; every field defaults to empty.
 */
data class MotorData(
    @SerializedName("ComponentID") val componentID: String = "",
    @SerializedName("DeviceID") val deviceID: String = "",
    @SerializedName("Brand") val brand: String = "",
    @SerializedName("PartNo") val partNo: String = ""
)
