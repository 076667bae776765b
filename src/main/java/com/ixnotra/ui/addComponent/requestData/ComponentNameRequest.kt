/*
 * Gson request body; assetId and componentId serialize under their Kotlin property names.
 */
package com.ixnotra.ui.addComponent.requestData

import com.google.gson.annotations.SerializedName

data class ComponentNameRequest(
    @SerializedName("ComponentName") val componentName: String = "",
    val assetId: String = "",
    val componentId: String = "0")
