/*
 * Gson shape of a reply that wraps one Result object with a response code and two message strings.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

data class MonitorMeterData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
