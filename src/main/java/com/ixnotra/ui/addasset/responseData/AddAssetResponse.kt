/*
 * Gson maps a JSON reply holding a message, response code, user-facing text and a nested
 * AddAssetResult onto this read-only model.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AddAssetResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: AddAssetResult,
    @SerializedName("UserMessage") val userMessage: String
)
