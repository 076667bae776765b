// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any registry here):
// turns an axis or data value into the text the chart draws.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    /** Plain number, at most two decimals, e.g. 3.456 gives "3.46" and 3.0 gives "3". */
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.##").format(value);
    }

    /** The text of one of the axis's labels; the formatted value unless overridden. */
    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
