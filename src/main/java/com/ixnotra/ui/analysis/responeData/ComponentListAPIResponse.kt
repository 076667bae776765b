/*
 * Wraps a component-list reply, with a status code and messages beside a Result list of
 * ComponentList items, in the same envelope shape as AssetCountResponse.
 */
package com.ixnotra.ui.analysis.responeData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ComponentListAPIResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: ArrayList<ComponentList> = arrayListOf(),
    @SerializedName("UserMessage") val userMessage: String
)
