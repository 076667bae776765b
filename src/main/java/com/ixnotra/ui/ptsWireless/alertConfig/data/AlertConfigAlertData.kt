/*
 * Holds a parsed alert-configuration reply; Gson maps the capitalised JSON keys to these fields,
 * and Result nests the alert and warning lists.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

import com.google.gson.annotations.SerializedName

data class AlertConfigAlertData(@SerializedName("Message") val message: String,
                                @SerializedName("ResponseCode") val responseCode: Int,
                                @SerializedName("Result") val result: AlertResult,
                                @SerializedName("UserMessage") val userMessage: String)
