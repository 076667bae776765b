package com.ixnotra.ui.configurealert.data

/**
 * Same fields as ConfigAlertData, but Result is a plain Int.
 */
data class ConfigResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: Int,
    val UserMessage: String
)
