/*
 * Same envelope as the other responses, except that Gson turns Result into a list of ProductType
 * items.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AssetProductTypeResponseData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: List<ProductType>,
    @SerializedName("UserMessage") val userMessage: String
)
