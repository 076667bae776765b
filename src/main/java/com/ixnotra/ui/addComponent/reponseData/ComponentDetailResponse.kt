/*
 * Wraps the server's component-detail reply: a list of ResultComponent entries with the response
 * code and both message strings.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

data class ComponentDetailResponse(
    @SerializedName("Result") val result: List<ResultComponent>,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Message") val message: String,
    @SerializedName("UserMessage") val userMessage: String
)
