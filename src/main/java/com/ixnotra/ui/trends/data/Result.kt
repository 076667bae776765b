/*
 * Gson mapping of a trend response. It holds the requested days, parameter and sensor, plus lists
 * of temperature and vibration trends, FFT points and time-domain samples, each keyed by
 * @SerializedName.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("Days") val days: Int,
    @SerializedName("Parameter") val parameter: String,
    @SerializedName("SensorId") val sensorID: String,
    @SerializedName("TrendTemperatures") val trendTemperatures: List<TrendTemperature>,
    @SerializedName("FFTFrequencies") val FFTFrequencies: List<FFTFrequencies>,
    @SerializedName("TimeDomains") val timeDomains: List<TimeDomains>,
    @SerializedName("TrendVibrations") val trendVibrations: List<TrendVibration>
)
