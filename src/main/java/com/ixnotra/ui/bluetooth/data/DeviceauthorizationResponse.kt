/*
 * Wraps a server reply holding a numeric code, two messages and the DeviceAuthorization records
 * that Gson reads from the Result array.
 */
package com.ixnotra.ui.bluetooth.data

import com.google.gson.annotations.SerializedName

data class DeviceauthorizationResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: List<DeviceAuthorization>,
    @SerializedName("UserMessage") val userMessage: String
)
