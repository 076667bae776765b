/*
 * Holds a reply parsed by Gson whose Result is a list of InterchangeProductList items, plus
 * message, response code and user message fields.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

data class InterchangeProductResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: ArrayList<InterchangeProductList>,
    @SerializedName("UserMessage") val userMessage: String
)
