/*
 * Holds one temperature reading parsed by Gson, with probe and surface values kept as BigDecimal.
 */
package com.ixnotra.ui.trends.data

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class TrendTemperature(
    @SerializedName("MacId") val macId: String,
    @SerializedName("ProbeTemp") val probeTemp: BigDecimal,
    @SerializedName("SurfaceTemp") val surfaceTemp: BigDecimal,
    @SerializedName("Time") val time: String
)
