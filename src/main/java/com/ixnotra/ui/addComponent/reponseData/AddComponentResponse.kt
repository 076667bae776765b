package com.ixnotra.ui.addComponent.reponseData

/**
 * Result is typed Any, so callers must check its runtime type before using it.
 */
data class AddComponentResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Any,
    val UserMessage: String
)
