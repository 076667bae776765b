package com.ixnotra.ui.login.responseData

/**
 * All four fields are non-null with no defaults, so every one must be supplied.
 */
data class ClaimResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
