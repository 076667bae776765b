package com.ixnotra.ui.trends.data

/**
 * Holds every series for one sensor; Days is Int, though requests pass days as String.
 */
data class Result(
    val Days: Int,
    val Parameter: String,
    val SensorId: String,
    val TrendTemperatures: List<TrendTemperature>,
    val FFTFrequencies: List<FFTFrequencies>,
    val TimeDomains: List<TimeDomains>,
    val TrendVibrations: List<TrendVibration>
)
