/*
 * Wraps a server reply shaped like ConfigAlertData, except that its Result is a plain integer.
 */
package com.ixnotra.ui.configurealert.data

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Int,
    @SerializedName("UserMessage") val userMessage: String
)
