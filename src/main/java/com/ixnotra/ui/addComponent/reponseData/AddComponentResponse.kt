/*
 * Holds the server's reply to an add-component request, with Gson mapping each capitalised JSON
 * key to a property.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

data class AddComponentResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Any,
    @SerializedName("UserMessage") val userMessage: String
)
