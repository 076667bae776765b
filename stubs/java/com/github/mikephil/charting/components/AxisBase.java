// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart is not served by any registry here):
// an axis range, its labels and their formatter. A range end not set by the caller follows the data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private float axisMinimum;
    private float axisMaximum;
    private boolean customMinimum;
    private boolean customMaximum;
    private int labelCount = 6;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private float spaceMin;
    private float spaceMax;
    private ValueFormatter valueFormatter;
    /** The label values of the last draw, and how many there are. */
    public float[] mEntries = new float[]{};
    public int mEntryCount;

    public float getAxisMinimum() {
        return axisMinimum;
    }

    /** Fixes the lower end of the axis. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
        customMinimum = true;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    /** Fixes the upper end of the axis. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
        customMaximum = true;
    }

    /** Lets the upper end follow the data again. */
    public void resetAxisMaximum() {
        customMaximum = false;
    }

    /**
     * Sets the range ends the caller did not fix from the data's range (less spaceMin, plus
     * spaceMax). Called by the chart before it draws.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!customMinimum) {
            axisMinimum = dataMin - spaceMin;
        }
        if (!customMaximum) {
            axisMaximum = dataMax + spaceMax;
        }
        if (axisMaximum == axisMinimum) {
            axisMaximum += 1f;
            if (!customMinimum) {
                axisMinimum -= 1f;
            }
        }
    }

    public int getLabelCount() {
        return labelCount;
    }

    /** Number of labels along the axis, at least 2. */
    public void setLabelCount(int count) {
        labelCount = Math.max(2, count);
    }

    /** Smallest step between two labels, when granularity is enabled. */
    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public float getSpaceMin() {
        return spaceMin;
    }

    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public float getSpaceMax() {
        return spaceMax;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    /** The label formatter; plain numbers when none was set (or null was set). */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }
}
