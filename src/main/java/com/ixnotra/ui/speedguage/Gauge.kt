package com.ixnotra.ui.speedguage

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.anastr.speedviewlib.components.Section

/**
 * Base of the app's gauges: a value between minSpeed and maxSpeed that speedTo moves to, and the
 * colour sections drawn on the scale. Subclasses draw it.
 */
abstract class Gauge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var animator: ValueAnimator? = null
    private val _sections = ArrayList<Section>()

    var minSpeed: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    var maxSpeed: Float = 100f
        set(value) {
            field = value
            invalidate()
        }

    /** The value shown now; it runs towards the last speedTo target. */
    var speed: Float = 0f
        private set

    val sections: List<Section>
        get() = _sections

    fun clearSections() {
        _sections.clear()
        invalidate()
    }

    fun addSections(sections: List<Section>) {
        _sections.addAll(sections)
        invalidate()
    }

    /** Where the shown value sits on the scale, 0..1; values outside the range stop at its ends. */
    protected val fraction: Float
        get() = if (maxSpeed <= minSpeed) 0f
        else ((speed - minSpeed) / (maxSpeed - minSpeed)).coerceIn(0f, 1f)

    /**
     * Moves the value to speed over moveDuration milliseconds.
     */
    @JvmOverloads
    fun speedTo(speed: Float, moveDuration: Long = 2000) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(this.speed, speed).apply {
            duration = moveDuration
            addUpdateListener {
                this@Gauge.speed = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
