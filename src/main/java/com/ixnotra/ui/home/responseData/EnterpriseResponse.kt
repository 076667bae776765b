/*
 * Gson maps a JSON reply keyed Message, ResponseCode, Result and UserMessage onto this class, with
 * Result holding enterprise records.
 */
package com.ixnotra.ui.home.responseData

import com.google.gson.annotations.SerializedName

data class EnterpriseResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: List<EnterpriseResult>,
    @SerializedName("UserMessage") val userMessage: String
)
