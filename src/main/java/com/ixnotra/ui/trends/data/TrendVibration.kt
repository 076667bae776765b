/*
 * Holds one vibration reading parsed by Gson, with time kept as an unparsed String.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class TrendVibration(
    @SerializedName("MacId") val macId: String,
    @SerializedName("Time") val time: String,
    @SerializedName("Vibration") val vibration: BigDecimal
)
