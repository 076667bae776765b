// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart is not served by any registry here):
// turns an axis or data value into the text the chart draws.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {

    /** Plain number, at most two decimals, e.g. 3.456 gives "3.46" and 3.0 gives "3". */
    public String getFormattedValue(float value) {
        return new DecimalFormat("0.##").format(value);
    }
}
