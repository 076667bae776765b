package com.ixnotra.ui.ptsWireless.responseData

/**
 * The Result list holds GraphResult items, not the Result type in this package.
 */
data class PTSGraphResponse(
    val Message: String,
    val ResponseCode: Int,
    val Result: ArrayList<GraphResult>,
    val UserMessage: String
)
