package com.ixnotra.ui.ptsWireless.responseData

/**
 * Time is kept as text; nothing here parses or orders it.
 */
data class Result(
    val Axial: Double,
    val Horiz: Double,
    val Vert: Double,
    val Status: String,
    val Temperature: Double,
    val Time: String
)
