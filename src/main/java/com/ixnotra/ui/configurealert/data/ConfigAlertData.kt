/*
 * Wraps a server reply whose Result carries the alert and warning setting lists that Gson reads.
 */
package com.ixnotra.ui.configurealert.data

import com.google.gson.annotations.SerializedName

data class ConfigAlertData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
