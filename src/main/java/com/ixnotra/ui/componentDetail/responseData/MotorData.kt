package com.ixnotra.ui.componentDetail.responseData

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A motor component as the motor endpoints return it; every field defaults to empty. Parcelable,
 * so ComponentMotorDetailFragment can receive it as its "MotorData" argument.
 */
@Parcelize
data class MotorData(
    @SerializedName("ComponentID") val componentID: String = "",
    @SerializedName("DeviceID") val deviceID: String = "",
    @SerializedName("Brand") val brand: String = "",
    @SerializedName("PartNo") val partNo: String = ""
) : Parcelable
