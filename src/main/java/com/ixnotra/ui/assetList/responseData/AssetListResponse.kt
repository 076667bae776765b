/*
 * Gson maps the asset-list reply onto this class, reading each field from the JSON key named in
 * its @SerializedName.
 */
package com.ixnotra.ui.assetList.responseData

import com.google.gson.annotations.SerializedName

data class AssetListResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
