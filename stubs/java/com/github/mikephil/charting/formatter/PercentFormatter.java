// Stand-in for MPAndroidChart's PercentFormatter (MPAndroidChart is not served by any registry
// here): a value with one decimal and a percent sign, e.g. 12.5 gives "12.5 %".
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f %%", value);
    }
}
