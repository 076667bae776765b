/*
 * Steps the number shown in a value label up or down and, when a config is given, stores the new
 * number in it. The label text is both input and output: it must read as a number, a space, then
 * the unit, as the adapter formats it.
 */
@file:JvmName("PTSConfigureAlertAdapterKt")

package com.ixnotra.ui.ptsWireless.alertConfig.ui

import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import com.ixnotra.R
import com.ixnotra.ui.configurealert.data.WarningConfig
import com.ixnotra.ui.ptsWireless.alertConfig.data.PTSAlertConfig

fun calculateValue(
    isAdd: Boolean,
    value: AppCompatTextView,
    increment: Double,
    warning: WarningConfig?,
    alertC: PTSAlertConfig?
) {
    val textArray = value.text.toString()
    // For example, 1.25 followed by the inch_per_second unit splits into 1.25 and the unit, and a
    // plus click with step 0.01 yields 1.26.
    val splitText = textArray.split(" ")
    var incrementedValue: Double =
        splitText[0].toDouble()
    val moduleId = splitText[1]

    incrementedValue =
        if(isAdd)
            incrementedValue + increment
        else
            incrementedValue - increment

    // Temperatures are stored at any value, but vibration only within 0 to 2. Rounding to two
    // decimals through Locale.US text removes floating drift from repeated 0.01 steps.
    if(alertC != null && (moduleId.contains(value.context.getString(R.string.fahrenheit)) ||
                (incrementedValue >= 0 && incrementedValue <= 2))){
        alertC.value = String.format(Locale.US, "%.2f", incrementedValue).toDouble()
    }

    // alertC.value is already updated at this point whenever the shown text changes.
    if (moduleId.contains(value.context.getString(R.string.fahrenheit))) {
            // Temperature has no bounds, so 72.0 plus 1.0 always shows 73.0.
            value.text = String.format(
                Locale.US,
                "%.1f",
                incrementedValue
            ) + " " + moduleId
    } else {
        /* Vibration values are only shown within the range 0 to 2. */
        if (incrementedValue >= 0 && incrementedValue <= 2) {
            // An out-of-range vibration leaves the text as it was. For example, 0.00 minus 0.01
            // gives -0.01, so neither the text nor the stored value changes.
            value.text = String.format(
                Locale.US,
                "%.2f",
                incrementedValue
            ) + " " + moduleId
        }
    }
}
