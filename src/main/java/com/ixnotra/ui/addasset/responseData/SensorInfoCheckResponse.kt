/*
 * Parses a sensor check reply into its ResponseCode, boolean Result, and the Message and
 * UserMessage texts.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class SensorInfoCheckResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Boolean,
    @SerializedName("UserMessage") val userMessage: String
)
