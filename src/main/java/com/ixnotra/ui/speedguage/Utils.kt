/*
 * Gauge helpers: one edits a gauge's sections while they are detached, and one turns a width into
 * an angle.
 */
package com.ixnotra.ui.speedguage

import com.github.anastr.speedviewlib.components.Section

import kotlin.math.PI

inline fun Gauge.doOnSections(action: (Section) -> Unit) {
    val sections = sections.toList()
    clearSections()
    sections.forEach(action)
    addSections(sections)
}

fun getRoundAngle(width: Float, maxSpeed: Float): Float {
    // For example, width 10 and maxSpeed 100 give 5 * 360 / 314.16, which is about 5.73.
    return (width * 0.5f * 360 / (maxSpeed * PI)).toFloat()
}
