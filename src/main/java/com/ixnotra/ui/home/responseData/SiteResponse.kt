/*
 * Same reply shape as EnterpriseResponse, but Result is one object wrapping two department tables.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

data class SiteResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
