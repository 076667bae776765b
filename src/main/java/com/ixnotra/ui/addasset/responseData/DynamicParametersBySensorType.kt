/*
 * Gson fills each parameter entry from JSON, binding every property to the capitalized key in its
 * SerializedName, and the entry can also carry a list of dropdown choices.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class DynamicParametersBySensorType(
    @SerializedName("CreatedBy") var createdBy: Int,
    @SerializedName("DataType") var dataType: String,
    @SerializedName("DefaultValue") var defaultValue: String,
    @SerializedName("Flag") var flag: String,
    @SerializedName("IsActive") var isActive: Boolean,
    @SerializedName("ParameterName") var parameterName: String,
    @SerializedName("ShouldRequired") var shouldRequired: Boolean,
    @SerializedName("ShouldUnique") var shouldUnique: Boolean,
    @SerializedName("Value") var value: String,
    @SerializedName("DisplayParametersName") var displayParametersName: String,
    val dynamicParametersDropdown: ArrayList<DynamicParametersDropdown>? = null
)
