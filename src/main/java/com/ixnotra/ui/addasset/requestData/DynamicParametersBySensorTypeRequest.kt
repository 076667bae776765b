/*
 * Key-value pair; Gson writes value under "Value" and key under its field name.
 */
package com.ixnotra.ui.addasset.requestData

import com.google.gson.annotations.SerializedName

data class DynamicParametersBySensorTypeRequest(
    @SerializedName("Value") var value: String,
    var key: String,
)
