package com.ixnotra.ui.analysis.responeData

/**
 * Casing differs: ComponentTypeID here versus ComponentTypeId in ComponentCount and AssetCount.
 */
data class ComponentList(
    val ComponentTypeID: Int,
    val ComponentTypeName: String,
    val componentCount: Int
)
