package com.ixnotra.ui.configurealert.data

/**
 * Unlike ConfigResponse, Result here holds both config lists, not an Int.
 */
data class ConfigAlertData(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
