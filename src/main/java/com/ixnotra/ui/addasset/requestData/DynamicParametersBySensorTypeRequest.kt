package com.ixnotra.ui.addasset.requestData

/**
 * Both fields lack defaults, so every caller must supply key and Value.
 */
data class DynamicParametersBySensorTypeRequest(
    var Value: String,
    var key: String,
)
