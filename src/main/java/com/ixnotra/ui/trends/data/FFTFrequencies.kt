package com.ixnotra.ui.trends.data

import java.math.BigDecimal

/**
 * BigDecimal keeps Velocity and Frequency exact, without binary rounding.
 */
data class FFTFrequencies(
    val Mac : String,
    val Velocity : BigDecimal,
    val Frequency : BigDecimal,
    val Time : String
)
