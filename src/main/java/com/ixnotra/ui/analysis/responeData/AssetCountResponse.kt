/*
 * Wraps an asset-count reply, with a status code and messages beside a Result list of AssetCount
 * rows.
 */
package com.ixnotra.ui.analysis.responeData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AssetCountResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: ArrayList<AssetCount> = arrayListOf(),
    @SerializedName("UserMessage") val userMessage: String
)
