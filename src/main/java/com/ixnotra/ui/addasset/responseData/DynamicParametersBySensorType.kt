package com.ixnotra.ui.addasset.responseData

/**
 * dynamicParametersDropdown defaults to null, so callers must handle a parameter that has no
 * dropdown list.
 */
data class DynamicParametersBySensorType(
    var CreatedBy: Int,
    var DataType: String,
    var DefaultValue: String,
    var Flag: String,
    var IsActive: Boolean,
    var ParameterName: String,
    var ShouldRequired: Boolean,
    var ShouldUnique: Boolean,
    var Value: String,
    var DisplayParametersName: String,
    val dynamicParametersDropdown: ArrayList<DynamicParametersDropdown>? = null
)
