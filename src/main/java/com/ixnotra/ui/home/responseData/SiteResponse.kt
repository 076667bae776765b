package com.ixnotra.ui.home.responseData

/**
 * The Result type here is this package's own class, which holds both department tables.
 */
data class SiteResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
