/*
 * Gson maps a reply carrying a message, response code, boolean result and user message; result
 * defaults to false.
 */
package com.ixnotra.ui.addComponent.reponseData

import com.google.gson.annotations.SerializedName

data class ComponentNameUniqueResponse(@SerializedName("Message") val message: String, @SerializedName("ResponseCode") val responseCode: Int,@SerializedName("Result") val result: Boolean=false, @SerializedName("UserMessage") val userMessage: String)
