/*
 * Wraps a sensor-details reply: Gson decodes its "Result" key into one SensorDetails beside the
 * message and response code.
 */
package com.ixnotra.ui.scanQrCode.responseData

import com.google.gson.annotations.SerializedName

data class SensorDetailsResponse(
     @SerializedName("Message") val message: String,
     @SerializedName("ResponseCode") val responseCode: Int,
     @SerializedName("Result") val result: SensorDetails,
     @SerializedName("UserMessage") val userMessage: String
)
