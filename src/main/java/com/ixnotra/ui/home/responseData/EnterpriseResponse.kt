package com.ixnotra.ui.home.responseData

/**
 * Result holds a list here, unlike SiteResponse, where Result is a single object.
 */
data class EnterpriseResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: List<EnterpriseResult>,
    val UserMessage: String
)
