// Stand-in for MPAndroidChart's LineData (MPAndroidChart is not served by any registry here):
// the data sets a LineChart draws, one line each.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<>();
    }

    public List<ILineDataSet> getDataSets() {
        return dataSets;
    }

    /** Removes every data set, so the chart draws nothing. */
    public void clearValues() {
        dataSets.clear();
    }
}
