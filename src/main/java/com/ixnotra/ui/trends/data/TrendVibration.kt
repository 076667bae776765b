package com.ixnotra.ui.trends.data

import java.math.BigDecimal

/**
 * Vibration is held as BigDecimal to avoid floating-point rounding.
 */
data class TrendVibration(
    val MacId: String,
    val Time: String,
    val Vibration: BigDecimal
)
