/*
 * Gson maps the same capitalised envelope keys, but here Result is a plain Boolean rather than an
 * object.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class AssetInfoCheckResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Boolean,
    @SerializedName("UserMessage") val userMessage: String
)
