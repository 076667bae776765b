/*
 * Gson shape of a reply whose Result is a plain Int, not the Result object used by
 * MonitorMeterData.
 */
package com.ixnotra.ui.monitoring.data

import com.google.gson.annotations.SerializedName

data class PostMetersResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Int,
    @SerializedName("UserMessage") val userMessage: String
)
