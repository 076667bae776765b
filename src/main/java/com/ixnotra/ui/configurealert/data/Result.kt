/*
 * Groups the alert and warning settings, which Gson reads under the property names.
 */
package com.ixnotra.ui.configurealert.data

data class Result(
    val alertConfigs: List<AlertConfig>,
    val warningConfigs: List<WarningConfig>
)
