/*
 * One FFT spectrum point parsed by Gson: a velocity at a frequency, with a Mac and a time string.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class FFTFrequencies(
    @SerializedName("Mac") val mac : String,
    @SerializedName("Velocity") val velocity : BigDecimal,
    @SerializedName("Frequency") val frequency : BigDecimal,
    @SerializedName("Time") val time : String
)
