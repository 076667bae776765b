// Stand-in for MPAndroidChart's ColorTemplate (MPAndroidChart is not served by any registry here):
// a ready-made palette for pie slices.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public final class ColorTemplate {

    private ColorTemplate() {
    }

    /** Five bright colours: coral, amber, leaf green, sky blue, plum. */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(240, 110, 90), Color.rgb(250, 190, 60), Color.rgb(110, 190, 90),
            Color.rgb(80, 160, 220), Color.rgb(160, 100, 180)
    };
}
