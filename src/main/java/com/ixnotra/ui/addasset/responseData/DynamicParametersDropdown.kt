/*
 * One dropdown choice: Gson reads id by its property name and value from Value.
 */
package com.ixnotra.ui.addasset.responseData

import com.google.gson.annotations.SerializedName

data class DynamicParametersDropdown(
    var id: Int,
    @SerializedName("Value") var value: String
)
