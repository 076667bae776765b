/*
 * One time-waveform sample parsed by Gson: a vibration value at a sample time, with a Mac and a
 * time string.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class TimeDomains(
    @SerializedName("Mac") val mac : String,
    @SerializedName("SampleTime") val sampleTime : Double,
    @SerializedName("Vibration") val vibration : BigDecimal,
    @SerializedName("Time") val time : String
)
