/*
 * Gson fills these fields from a JSON envelope whose capitalised keys are mapped by
 * SerializedName, with Result nested as AssetDefaultResult.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AssetDefaultResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: AssetDefaultResult,
    @SerializedName("UserMessage") val userMessage: String
)
