package com.ixnotra.ui.monitoring.data

/**
 * Within this package, the name Result means this class, not kotlin.Result.
 */
data class Result(
    val Axial: Double,
    val Battery: Double,
    val Horizontal: Double,
    val MacId: String,
    val ProbeTemp: Double,
    val Radial: Double,
    val Status: String,
    val SurfaceTemp: Double,
    val Time: String
)
