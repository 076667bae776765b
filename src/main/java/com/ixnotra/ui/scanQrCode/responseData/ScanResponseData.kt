/*
 * Wraps a scan reply: Gson decodes its "Result" key into one nested Result beside the message
 * fields.
 */
package com.ixnotra.ui.scanQrCode.responseData

import com.google.gson.annotations.SerializedName

data class ScanResponseData(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
