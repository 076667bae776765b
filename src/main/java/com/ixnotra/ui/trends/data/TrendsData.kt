/*
 * Wraps a Gson-parsed response: a numeric code, two message strings and a Result payload.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

data class TrendsData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
