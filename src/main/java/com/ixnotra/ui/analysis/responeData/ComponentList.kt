/*
 * Names one component type with its count, as an item of ComponentListAPIResponse.result.
 */
package com.ixnotra.ui.analysis.responeData

import com.google.gson.annotations.SerializedName

data class ComponentList(
    @SerializedName("ComponentTypeID") val componentTypeID: Int,
    @SerializedName("ComponentTypeName") val componentTypeName: String,
    val componentCount: Int
)
