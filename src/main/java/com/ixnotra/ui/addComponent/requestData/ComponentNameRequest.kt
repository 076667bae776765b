package com.ixnotra.ui.addComponent.requestData

/**
 * componentId defaults to "0", while the other fields default to empty strings.
 */
data class ComponentNameRequest(
    val ComponentName: String = "",
    val assetId: String = "",
    val componentId: String = "0")
