/*
 * Holds a reply parsed by Gson carrying a single MotorData result plus message, response code and
 * user message fields.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

data class MotorResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: MotorData,
    @SerializedName("UserMessage") val userMessage: String
)
