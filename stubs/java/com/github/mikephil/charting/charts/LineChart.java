// Stand-in for MPAndroidChart's LineChart (MPAndroidChart is not served by any registry here):
// keeps the line data and axes it is given and draws them plainly: axis lines with their labels,
// then one line per data set, with a circle at each entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * Draws line data in one pass: it finds the x and y ranges of all entries, sizes the axes from
 * them, then draws the axes and one path per data set. Unlike MPAndroidChart, it draws no grid
 * lines, legend or description text, and the drag, scale and pinch-zoom flags are only stored, so
 * they never change how touch is handled.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The y axis the data is drawn against. */
    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    /**
     * Only stored here, whereas MPAndroidChart's setter turns drag gestures on or off.
     */
    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, LineData data) {
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        float yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 1f;
            yMin = 0f;
            yMax = 1f;
        }
        xAxis.calculate(xMin, xMax);
        axisLeft.calculate(yMin, yMax);
        // The data is drawn against the left axis; a right axis without its own range shows the same.
        axisRight.calculate(axisLeft.getAxisMinimum(), axisLeft.getAxisMaximum());

        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float left = dp(axisLeft.isEnabled() ? 44 : 8);
        float right = getWidth() - dp(axisRight.isEnabled() ? 44 : 8);
        float top = dp(8) + (xAxis.isEnabled() && xTop ? dp(28) : 0);
        float bottom = getHeight() - dp(8) - (xAxis.isEnabled() && !xTop ? dp(28) : 0);
        if (right <= left || bottom <= top) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setPathEffect(null);
        textPaint.setTextSize(dp(10));
        if (xAxis.isEnabled()) {
            float axisY = xTop ? top : bottom;
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, axisY, right, axisY, paint);
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (float v : labelValues(xAxis)) {
                float x = left + (v - xAxis.getAxisMinimum()) / (xAxis.getAxisMaximum() - xAxis.getAxisMinimum()) * (right - left);
                String label = xAxis.getValueFormatter().getAxisLabel(v, xAxis);
                int lines = label.split("\n").length;
                float height = lines * (textPaint.descent() - textPaint.ascent());
                drawLines(canvas, label, x, xTop ? top - dp(4) - height : bottom + dp(4));
            }
        }
        drawYAxis(canvas, axisLeft, left, top, bottom, left - dp(4), Paint.Align.RIGHT);
        drawYAxis(canvas, axisRight, right, top, bottom, right + dp(4), Paint.Align.LEFT);

        float xRange = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        float yRange = axisLeft.getAxisMaximum() - axisLeft.getAxisMinimum();
        if (!(xRange > 0) || !(yRange > 0)) {
            return;
        }
        canvas.save();
        canvas.clipRect(left, top - dp(12), right, bottom);
        // Every set is placed against the left axis, even where MPAndroidChart would use a set's
        // right-axis dependency.
        for (ILineDataSet set : data.getDataSets()) {
            int n = set.getEntryCount();
            float[] xs = new float[n];
            float[] ys = new float[n];
            Path path = new Path();
            for (int i = 0; i < n; i++) {
                Entry e = set.getEntryForIndex(i);
                xs[i] = left + (e.getX() - xAxis.getAxisMinimum()) / xRange * (right - left);
                ys[i] = bottom - (e.getY() - axisLeft.getAxisMinimum()) / yRange * (bottom - top);
                if (i == 0) {
                    path.moveTo(xs[i], ys[i]);
                } else {
                    path.lineTo(xs[i], ys[i]);
                }
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(set.getLineWidth()));
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : new ValueFormatter() {
            };
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setColor(set.getValueTextColor());
            for (int i = 0; i < n; i++) {
                if (set.getCircleRadius() > 0) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()), paint);
                    if (set.isDrawCircleHoleEnabled()) {
                        paint.setColor(Color.WHITE);
                        canvas.drawCircle(xs[i], ys[i], dp(set.getCircleRadius()) / 2f, paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    String value = formatter.getFormattedValue(set.getEntryForIndex(i).getY());
                    canvas.drawText(value, xs[i], ys[i] - dp(set.getCircleRadius() + 3), textPaint);
                }
            }
        }
        canvas.restore();
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float x, float top, float bottom, float textX, Paint.Align align) {
        if (!axis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        paint.setColor(Color.GRAY);
        canvas.drawLine(x, top, x, bottom, paint);
        textPaint.setTextSize(dp(10));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(align);
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        for (float v : labelValues(axis)) {
            float y = bottom - (v - axis.getAxisMinimum()) / range * (bottom - top);
            canvas.drawText(axis.getValueFormatter().getAxisLabel(v, axis), textX, y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    /**
     * labelCount evenly spaced values from the axis minimum to its maximum, spaced at least
     * granularity apart; kept as the axis's entries.
     */
    private static float[] labelValues(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float range = axis.getAxisMaximum() - min;
        if (!(range > 0)) {
            axis.mEntries = new float[]{min};
            axis.mEntryCount = 1;
            return axis.mEntries;
        }
        // MPAndroidChart rounds label steps to tidy intervals, while this spaces labels evenly
        // from the exact minimum. A 0..7 range with 4 labels gives 0, 2.33, 4.67 and 7.
        int count = axis.getLabelCount();
        float step = range / (count - 1);
        if (axis.isGranularityEnabled() && step < axis.getGranularity() && axis.getGranularity() > 0) {
            step = axis.getGranularity();
            count = (int) Math.min(range / step, 100) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * step;
        }
        axis.mEntries = values;
        axis.mEntryCount = count;
        return values;
    }
}
