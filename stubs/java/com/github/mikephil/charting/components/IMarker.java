// Stand-in for MPAndroidChart's IMarker (MPAndroidChart is not served by any registry here):
// a view that a chart can show over a highlighted value.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Where the marker's top-left goes, relative to the highlighted point. */
    MPPointF getOffset();

    /** Shows the given entry. */
    void refreshContent(Entry e, Highlight highlight);
}
