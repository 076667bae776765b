/*
 * Reply to adding or deleting a component. Result is typed Any, so Gson fills it with a map, list,
 * string, number or boolean.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

data class AddDeleteComponentResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Any,
    @SerializedName("UserMessage") val userMessage: String
)
