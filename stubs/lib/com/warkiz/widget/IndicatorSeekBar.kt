// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by the registry): only the members this app calls.
package com.warkiz.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A seek bar over a Float range (min to max, 0 to 100 at first) whose value is rounded to
 * decimalScale decimals. Dragging the thumb or setProgress changes it; the listener is told of
 * each change (fromUser tells which), and the indicator's label shows the value.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val thumbRadius = 8 * density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF9E9E9E.toInt(); strokeWidth = 2 * density }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt(); strokeWidth = 2 * density }

    private var listener: OnSeekChangeListener? = null
    private var decimalScale = 1
    private var progress = 0f

    /** The label that shows the value. */
    val indicator = Indicator(context)

    var min: Float = 0f
        set(value) {
            field = value
            if (max < value) max = value
            applyProgress(progress, false)
        }

    var max: Float = 100f
        set(value) {
            field = value
            if (min > value) min = value
            applyProgress(progress, false)
        }

    init {
        minimumHeight = (thumbRadius * 2).toInt()
        indicator.show(format(progress))
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        this.listener = listener
    }

    /** The number of decimals the value keeps. */
    fun setDecimalScale(scale: Int) {
        decimalScale = scale
        applyProgress(progress, false)
    }

    fun setProgress(progress: Float) = applyProgress(progress, false)

    private fun applyProgress(value: Float, fromUser: Boolean) {
        val rounded = BigDecimal(value.coerceIn(min, max).toDouble()).setScale(decimalScale, RoundingMode.HALF_UP).toFloat()
        if (rounded == progress) return
        progress = rounded
        indicator.show(format(rounded))
        invalidate()
        listener?.onSeeking(SeekParams(this, rounded, fromUser))
    }

    private fun format(value: Float) = BigDecimal(value.toDouble()).setScale(decimalScale, RoundingMode.HALF_UP).toPlainString()

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun thumbX(): Float =
        if (max == min) trackStart else trackStart + (progress - min) / (max - min) * (trackEnd - trackStart)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val x = thumbX()
        canvas.drawLine(trackStart, y, trackEnd, y, trackPaint)
        canvas.drawLine(trackStart, y, x, y, progressPaint)
        canvas.drawCircle(x, y, thumbRadius, progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                seekTo(event.x)
            }
            MotionEvent.ACTION_MOVE -> seekTo(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                seekTo(event.x)
                listener?.onStopTrackingTouch(this)
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun seekTo(x: Float) {
        val span = trackEnd - trackStart
        val fraction = if (span <= 0f) 0f else ((x - trackStart) / span).coerceIn(0f, 1f)
        applyProgress(min + fraction * (max - min), true)
    }
}
