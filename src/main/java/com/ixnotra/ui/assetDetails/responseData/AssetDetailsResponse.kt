/*
 * Gson maps the same four-key response envelope onto these fields, but parses Result as
 * AssetDetailData.
 */
package com.ixnotra.ui.assetDetails.responseData

import com.google.gson.annotations.SerializedName

data class AssetDetailsResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: AssetDetailData,
    @SerializedName("UserMessage") val userMessage: String
)
