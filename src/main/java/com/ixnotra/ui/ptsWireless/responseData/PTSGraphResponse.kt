/*
 * Gson fills these properties from the JSON keys Message, ResponseCode, Result and UserMessage,
 * reading Result as a list of GraphResult.
 */
package com.ixnotra.ui.ptsWireless.responseData

import com.google.gson.annotations.SerializedName

data class PTSGraphResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: ArrayList<GraphResult>,
    @SerializedName("UserMessage") val userMessage: String
)
