// Stand-in for MPAndroidChart's Utils (MPAndroidChart is not served by any registry here):
// only the number formatting the app's marker uses.
package com.github.mikephil.charting.utils;

import java.text.NumberFormat;

public final class Utils {

    private Utils() {
    }

    /** Formats number with exactly digitCount decimals, with grouping separators if separateThousands. */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        NumberFormat format = NumberFormat.getNumberInstance();
        format.setGroupingUsed(separateThousands);
        format.setMinimumFractionDigits(digitCount);
        format.setMaximumFractionDigits(digitCount);
        return format.format(number);
    }
}
