/*
 * Gson maps a reply whose Result field holds one ComponentData object, beside the message,
 * response code and user message.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

data class ComponentResponseData(@SerializedName("Message") val message: String, @SerializedName("ResponseCode") val responseCode: Int, @SerializedName("Result") val result: ComponentData, @SerializedName("UserMessage") val userMessage: String)
