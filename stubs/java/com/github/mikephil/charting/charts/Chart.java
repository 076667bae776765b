// Stand-in for MPAndroidChart's Chart (MPAndroidChart is not served by any registry here): the
// base of the plain chart views. It keeps the data, description, legend and marker it is given
// and draws at once (the animate calls only redraw; there is no animation, touch or highlighting).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;

public abstract class Chart<T> extends View {

    private T data;
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private IMarker marker;
    private boolean touchEnabled = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The data given last, or null. */
    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    /** Drops the data; the chart then shows that it has none. */
    public void clear() {
        data = null;
        invalidate();
    }

    /** Redraws with the current contents of the data (entries may have been added since). */
    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Redraws; the stand-in does not animate. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    /** Redraws; the stand-in does not animate. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Draws the chart's data; called only when there is data. */
    protected abstract void drawChart(Canvas canvas, T data);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data", getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawChart(canvas, data);
    }

    /** Draws text that may hold several lines, the first with its top at top. */
    protected void drawLines(Canvas canvas, String text, float x, float top) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float baseline = top - fm.ascent;
        for (String line : text.split("\n")) {
            canvas.drawText(line, x, baseline, textPaint);
            baseline += lineHeight;
        }
    }
}
