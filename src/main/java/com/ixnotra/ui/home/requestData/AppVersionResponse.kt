/*
 * Gson model of a server reply: app version records with a response code and messages.
 */
package com.ixnotra.ui.home.requestData

import com.google.gson.annotations.SerializedName

data class AppVersionResponse(
    @SerializedName("Result") val result: List<AppVersion>,
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("UserMessage") val userMessage: String
) {
    /**
     * assetTypeId and productType lack SerializedName, so Gson matches their Kotlin names.
     */
    data class AppVersion(
    @SerializedName("AppVersion") val appVersion: String,
    @SerializedName("ID") val id: Int,
    @SerializedName("VersionDate") val versionDate: String,
    val assetTypeId: Int,
    val productType: String
)
}
