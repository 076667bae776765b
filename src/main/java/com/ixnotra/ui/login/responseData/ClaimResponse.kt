/*
 * Holds a claim response read by Gson, which maps the capitalized JSON keys, such as ResponseCode,
 * onto camel-case properties.
 */
package com.ixnotra.ui.login.responseData

import com.google.gson.annotations.SerializedName

data class ClaimResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
