package com.ixnotra.ui.trends.data

import java.math.BigDecimal

/**
 * BigDecimal keeps temperature readings exact; Time stays an unparsed string.
 */
data class TrendTemperature(
    val MacId: String,
    val ProbeTemp: BigDecimal,
    val SurfaceTemp: BigDecimal,
    val Time: String
)
