/*
 * Draws a three-step progress header: a horizontal row of numbered circles joined by lines, inside
 * a scroller with no scroll bar. Every constructor calls init, which builds the row once.
 * getStatusView hands the row out. Callers then move the marker with setCurrentCount, which
 * restyles every circle and line on each call.
 */
package com.ixnotra.utils.views;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixnotra.R;

/**
 * The step header of the add-asset and add-component wizards: three numbered circles joined by
 * lines, held in a horizontal scroller. {@link #getStatusView()} gives the row of steps, whose
 * {@link StatusView#setCurrentCount(int)} marks the current step.
 */
public class StatusViewScroller extends HorizontalScrollView {
    private StatusView statusView;

    public StatusViewScroller(Context context) {
        super(context);
        init(context);
    }

    public StatusViewScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusViewScroller(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Fill-viewport stretches the MATCH_PARENT row to the scroller's width, so the weighted
        // lines share the width the circles leave over.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        statusView = new StatusView(context);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public StatusView getStatusView() {
        return statusView;
    }

    /**
     * The row of step circles. Steps before the current one are drawn filled, the current one
     * filled with a bold number, later ones as outlines.
     */
    public static class StatusView extends LinearLayout {
        public static final int STEP_COUNT = 3;
        /**
         * There is one circle per step and one line per gap, so lines has one slot fewer; lines[k]
         * sits between steps[k] and steps[k+1].
         */
        private final TextView[] steps = new TextView[STEP_COUNT];
        private final View[] lines = new View[STEP_COUNT - 1];
        /**
         * One-based step number, kept within 1..STEP_COUNT by setCurrentCount.
         */
        private int currentCount = 1;

        public StatusView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            int size = dp(32);
            for (int i = 0; i < STEP_COUNT; i++) {
                if (i > 0) {
                    View line = new View(context);
                    // A width of 0 with weight 1 makes the two lines split the space left after
                    // the three 32dp circles and their margins equally.
                    LayoutParams lineParams = new LayoutParams(0, dp(2), 1f);
                    lineParams.setMargins(dp(4), 0, dp(4), 0);
                    addView(line, lineParams);
                    lines[i - 1] = line;
                }
                TextView step = new TextView(context);
                step.setGravity(Gravity.CENTER);
                step.setText(String.valueOf(i + 1));
                addView(step, new LayoutParams(size, size));
                steps[i] = step;
            }
            // Applies the first look: step 1 is current, and steps 2 and 3 are outlines.
            setCurrentCount(1);
        }

        /** Marks step {@code count} (1 to 3) as the current one. */
        public void setCurrentCount(int count) {
            // Clamps out-of-range input: 0 or a negative count becomes 1, and 5 becomes 3.
            currentCount = Math.max(1, Math.min(STEP_COUNT, count));
            int active = ContextCompat.getColor(getContext(), R.color.colorPrimary);
            int inactive = ContextCompat.getColor(getContext(), R.color.light_grey);
            int white = ContextCompat.getColor(getContext(), R.color.white);
            for (int i = 0; i < STEP_COUNT; i++) {
                // With currentCount 2, indexes 0 and 1 are reached and filled; index 2 stays white
                // with a grey outline.
                boolean reached = i < currentCount;
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(reached ? active : white);
                circle.setStroke(dp(2), reached ? active : inactive);
                steps[i].setBackground(circle);
                steps[i].setTextColor(reached ? white : inactive);
                // Only index currentCount - 1 is bold, so earlier reached steps are filled but
                // plain.
                steps[i].setTypeface(null, i == currentCount - 1 ? Typeface.BOLD : Typeface.NORMAL);
                if (i > 0) {
                    // The line before step i takes that step's state, so with currentCount 2 the
                    // first line is active and the second grey.
                    lines[i - 1].setBackgroundColor(reached ? active : inactive);
                }
            }
        }

        public int getCurrentCount() {
            return currentCount;
        }

        private int dp(int value) {
            // Rounds to pixels by screen density; at density 2, dp(32) gives 64.
            return Math.round(value * getResources().getDisplayMetrics().density);
        }
    }
}
