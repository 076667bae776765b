/*
 * Reply that wraps gear box data in Result, alongside a numeric ResponseCode and message texts.
 */
package com.ixnotra.ui.componentDetail.responseData

import com.google.gson.annotations.SerializedName

data class GearBoxResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: GearBoxData,
    @SerializedName("UserMessage") val userMessage: String
)
