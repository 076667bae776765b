/*
 * Response envelope that Gson fills with Message, a numeric ResponseCode, UserMessage text and a
 * Result payload.
 */
package com.ixnotra.ui.ptsWireless.responseData

import com.google.gson.annotations.SerializedName

data class MonitorPTSMeterData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
