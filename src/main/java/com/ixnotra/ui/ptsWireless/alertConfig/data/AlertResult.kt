/*
 * Groups alert and warning configs; JSON keys must match these property names exactly.
 */
package com.ixnotra.ui.ptsWireless.alertConfig.data

data class AlertResult(val alertConfigs: List<PTSAlertConfig>, val warningConfigs: List<PTSWarningConfig>)
