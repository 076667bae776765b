/*
 * Shows a chart marker popup for the value a user highlights. Candle entries show only their high
 * value; all other entries show the y value with up to two decimals plus the unit given at
 * construction, and a second line with the entry's time as a date. After the text is filled in,
 * the base class call sizes the view, and getOffset then uses that size to centre the popup above
 * the touched point.
 */
package com.ixnotra.ui.ptsWireless.trends.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.ixnotra.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressLint("ViewConstructor")
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;
    private final TextView tvContentTime;
    /**
     * The pattern "##.##" keeps at most two fraction digits and drops trailing zeros, so 7.0
     * prints as "7" and 7.126 prints as "7.13".
     */
    private final DecimalFormat format = new DecimalFormat("##.##");
    private String unit = "";

    @SuppressLint("SimpleDateFormat")
    public MyMarkerView(Context context, int layoutResource,String Unit) {
        super(context, layoutResource);
        unit = Unit;
        // The layout passed in must contain views with the ids tvContent and tvContentTime. Both
        // are looked up once here and reused on every refresh.
        tvContent = findViewById(R.id.tvContent);
        tvContentTime = findViewById(R.id.tvContentTime);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            // Candle entries show the high rounded to zero decimals, with thousands separators.
            // tvContentTime is not touched here, so it keeps whatever text it last had.
            tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
        } else {
            highlight.getDataSetIndex();
            // The epoch milliseconds come from the entry's data string when it holds one, since a
            // float x is rounded by about two minutes, else from x; they are formatted in the
            // device's default locale and time zone.
            final long timestamp = e.getData() instanceof String ? Long.parseLong((String) e.getData()) : (long) e.getX();
            // A new formatter is made on each refresh. It gives the day, the abbreviated month, a
            // four-digit year and 24-hour time to the second.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy HH:mm:ss", Locale.getDefault());
            Date resultdate = new Date(timestamp);
            System.out.println(dateFormat.format(resultdate));
            final String date = dateFormat.format(resultdate);
            // For y 7.126 and unit "V", this gives " 7.13 V". The leading space comes from the
            // format string.
            tvContent.setText(String.format(" %s", format.format(e.getY()))+" "+unit);
            tvContentTime.setText(" on "+ date);
        }
        // MarkerView's refreshContent measures and lays out the view, so it has to run after the
        // text changes. That way the width and height read in getOffset fit the new content.
        super.refreshContent(e, highlight);
    }


    @Override
    public MPPointF getOffset() {
        // The negative half-width centres the marker on the point, and the negative height puts
        // its bottom edge at the point. A width of 201 and a height of 80 give (-100, -80),
        // because int division truncates.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
