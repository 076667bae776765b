package com.ixnotra.ui.analysis.responeData

/**
 * As a data class, entries with equal Count, id and name compare equal.
 */
data class ComponentCount(
    val Count: Int,
    val ComponentTypeId: Int,
    val ComponentTypeName: String
)
