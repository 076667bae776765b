/*
 * Draws a round gauge from the value and range kept by Gauge. onMeasure makes the view square.
 * onDraw then sizes everything from the smaller padded side and paints, in this order: the track,
 * the colour sections, the value arc up to fraction, the needle and its hub, the current value,
 * and the two range ends as text. Later layers cover earlier ones where they overlap.
 */
package com.ixnotra.ui.speedguage

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.github.anastr.speedviewlib.components.Section
import java.util.Locale
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * A round gauge: a 270° arc with its colour sections, filled up to the value, a needle pointing at
 * it and the value as text in the middle, with the scale's ends written below.
 */
class SpeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Gauge(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.LTGRAY
    }
    private val valuePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = Color.parseColor("#1565C0")
    }
    private val sectionPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }
    private val needlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF6F00")
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        textAlign = Paint.Align.CENTER
    }
    private val arcBounds = RectF()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Square, as wide as the layout allows.
        val size = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) measuredHeight
        else measuredWidth
        // Width wins unless it is unspecified, so a measured 300 by 500 becomes 300 by 300.
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = min(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        // A view left with no room after padding draws nothing.
        if (size <= 0f) return
        val stroke = size / 12f
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        // The radius leaves one stroke of margin: size 240 gives stroke 20 and radius 100, so the
        // arc's outer edge sits at 110, inside the half-size of 120.
        val radius = size / 2f - stroke
        arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius)

        trackPaint.strokeWidth = stroke
        valuePaint.strokeWidth = stroke
        // Canvas angles run clockwise from three o'clock, so 135 to 405 degrees starts lower left,
        // passes over the top and ends lower right, leaving the gap at the bottom.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint)
        for (section in sections) {
            sectionPaint.color = section.color
            // Width 0 means the arc's own width.
            sectionPaint.strokeWidth = if (section.width > 0f) section.width else stroke
            sectionPaint.strokeCap =
                if (section.style == Section.Style.ROUND) Paint.Cap.ROUND else Paint.Cap.BUTT
            // Section offsets are fractions of the sweep, so offsets 0.5 to 0.75 start at 270
            // degrees and sweep 67.5.
            canvas.drawArc(
                arcBounds, START_ANGLE + SWEEP_ANGLE * section.startOffset,
                SWEEP_ANGLE * (section.endOffset - section.startOffset), false, sectionPaint
            )
        }
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * fraction, false, valuePaint)

        // The needle points at the end of the value arc: fraction 0.5 gives 270 degrees, which
        // points straight up because canvas y grows downward.
        val angle = Math.toRadians((START_ANGLE + SWEEP_ANGLE * fraction).toDouble())
        val needleLength = radius * 0.65f
        needlePaint.strokeWidth = stroke / 3f
        canvas.drawLine(
            cx, cy,
            cx + (needleLength * cos(angle)).toFloat(), cy + (needleLength * sin(angle)).toFloat(),
            needlePaint
        )
        canvas.drawCircle(cx, cy, stroke / 2f, needlePaint)

        textPaint.textSize = size / 9f
        // The text shows speed itself, not the clamped fraction, so a value beyond maxSpeed still
        // reads as it is.
        canvas.drawText(format(speed), cx, cy + radius * 0.65f, textPaint)
        textPaint.textSize = size / 12f
        val endsY = cy + radius * 0.9f
        canvas.drawText(format(minSpeed), cx - radius * 0.6f, endsY, textPaint)
        canvas.drawText(format(maxSpeed), cx + radius * 0.6f, endsY, textPaint)
    }

    /**
     * Locale.US keeps a point as the decimal separator whatever the device locale, so 1.5 shows as
     * "1.50".
     */
    private fun format(value: Float): String = String.format(Locale.US, "%.2f", value)

    private companion object {
        const val START_ANGLE = 135f
        const val SWEEP_ANGLE = 270f
    }
}
