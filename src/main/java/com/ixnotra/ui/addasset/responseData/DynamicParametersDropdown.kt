package com.ixnotra.ui.addasset.responseData

/**
 * One dropdown option, pairing a numeric id with its Value text.
 */
data class DynamicParametersDropdown(
    var id: Int,
    var Value: String
)
