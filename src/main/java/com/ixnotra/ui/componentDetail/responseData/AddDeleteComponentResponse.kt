package com.ixnotra.ui.componentDetail.responseData

/**
 * Result is typed Any, so callers must check and cast it before use.
 */
data class AddDeleteComponentResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Any,
    val UserMessage: String
)
