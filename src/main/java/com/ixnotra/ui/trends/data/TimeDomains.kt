package com.ixnotra.ui.trends.data

import java.math.BigDecimal

/**
 * SampleTime is a Double, while Vibration stays an exact BigDecimal.
 */
data class TimeDomains(
    val Mac : String,
    val SampleTime : Double,
    val Vibration : BigDecimal,
    val Time : String
)
