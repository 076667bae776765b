package com.ixnotra.ui.trends.data

/**
 * Response wrapper: ResponseCode, Message and UserMessage accompany the Result payload.
 */
data class TrendsData(
    val Message: String,
    val ResponseCode: Int,
    val Result: Result,
    val UserMessage: String
)
