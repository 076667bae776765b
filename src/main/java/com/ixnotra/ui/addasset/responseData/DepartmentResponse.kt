/*
 * Gson binds the capitalised Message, ResponseCode, Result and UserMessage keys to these fields,
 * with Result typed as Result.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class DepartmentResponse(
    @SerializedName("Message") val message: String,
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("Result") val result: Result,
    @SerializedName("UserMessage") val userMessage: String
)
