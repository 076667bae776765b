/*
 * Pairs a numeric ID with a title that callers may change.
 */
package com.ixnotra.ui.home.responseData

data class AssetComponent(
    val id: Int,
    var title: String,
)
