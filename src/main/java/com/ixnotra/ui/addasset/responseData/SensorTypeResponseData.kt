/*
 * Gson maps the JSON envelope (Message, ResponseCode, Result, UserMessage) onto this class, with
 * Result holding a SensorType list.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class SensorTypeResponseData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: List<SensorType>,
    @SerializedName("UserMessage") val userMessage: String
)
