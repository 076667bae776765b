/*
 * Same Gson-mapped reply shape as AlertConfigAlertData, except that Result is read as a plain
 * integer instead of a nested object.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

import com.google.gson.annotations.SerializedName

data class AlertConfigResponse(@SerializedName("Message") val message: String,
                               @SerializedName("ResponseCode") val responseCode: Int,
                               @SerializedName("Result") val result: Int,
                               @SerializedName("UserMessage") val userMessage: String)
