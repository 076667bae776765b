package com.ixnotra.ui.monitoring.data

/**
 * Readings typed Any compile with any value; only MacId and Time are String-checked.
 */
data class PostMetersRequest(
    val Axial: Any,
    val Battery: Any,
    val SensorId:Any,
    val Horizontal: Any,
    val MacId: String,
    val ProbeTemp: Any,
    val Radial: Any,
    val SurfaceTemp: Any,
    val Time: String
)
