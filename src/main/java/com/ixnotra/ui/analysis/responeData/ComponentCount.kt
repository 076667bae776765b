/*
 * Carries the count for one component type, as an item of AssetCount.componentDistribution in the
 * parsed JSON.
 */
package com.ixnotra.ui.analysis.responeData

import com.google.gson.annotations.SerializedName

data class ComponentCount(
    @SerializedName("Count") val count: Int,
    @SerializedName("ComponentTypeId") val componentTypeID: Int,
    @SerializedName("ComponentTypeName") val componentTypeName: String
)
