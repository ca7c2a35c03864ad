// Stand-in for the range seek bar (com.innovattic.rangeseekbar, not served by the registry): only the members this app calls.
package com.innovattic.rangeseekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A seek bar with two thumbs over 0..max (100 at first): minThumbValue <= maxThumbValue. The
 * user drags the nearer thumb; the listener is told when dragging starts and stops and of each
 * new pair of values. The track runs from paddingLeft + sidePadding to width - paddingRight -
 * sidePadding; the min thumb's drawable starts at its value's position, the max thumb's ends at
 * its value's position, each moved by its offset.
 */
open class RangeSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told of the user's dragging. */
    interface SeekBarChangeListener {
        fun onStartedSeeking()

        fun onStoppedSeeking()

        fun onValueChanged(minThumbValue: Int, maxThumbValue: Int)
    }

    private val density = resources.displayMetrics.density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        strokeWidth = 2 * density
    }

    private var listener: SeekBarChangeListener? = null

    /** Which thumb the user drags: -1 the min thumb, 1 the max thumb, 0 none. */
    private var dragging = 0

    /** Space between the padding and each end of the track. */
    var sidePadding: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    var max: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            maxThumbValue = maxThumbValue.coerceAtMost(field)
            minThumbValue = minThumbValue.coerceAtMost(maxThumbValue)
            invalidate()
        }

    var minThumbValue: Int = 0
        set(value) {
            field = value.coerceIn(0, maxThumbValue)
            invalidate()
        }

    var maxThumbValue: Int = 100
        set(value) {
            field = value.coerceIn(minThumbValue, max)
            invalidate()
        }

    var minThumbDrawable: Drawable = thumb()
    var maxThumbDrawable: Drawable = thumb()

    var minThumbOffset: Point = Point(0, 0)
    var maxThumbOffset: Point = Point(0, 0)

    private fun thumb(): Drawable = GradientDrawable().apply {
        setColor(0xFFFFFFFF.toInt())
        cornerRadius = 2 * density
        setSize((8 * density).toInt(), (32 * density).toInt())
    }

    fun setSeekBarChangeListener(listener: SeekBarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = paddingTop + paddingBottom + maxOf(minThumbDrawable.intrinsicHeight, maxThumbDrawable.intrinsicHeight)
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    private val trackStart get() = paddingLeft + sidePadding
    private val trackEnd get() = width - paddingRight - sidePadding

    private fun position(value: Int): Float = trackStart + value.toFloat() / max * (trackEnd - trackStart)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centre = height / 2f
        val left = position(minThumbValue)
        val right = position(maxThumbValue)
        canvas.drawLine(left, centre, right, centre, trackPaint)

        minThumbDrawable.let {
            val x = left.toInt() + minThumbOffset.x
            val y = (height - it.intrinsicHeight) / 2 + minThumbOffset.y
            it.setBounds(x, y, x + it.intrinsicWidth, y + it.intrinsicHeight)
            it.draw(canvas)
        }
        maxThumbDrawable.let {
            val x = right.toInt() - it.intrinsicWidth + maxThumbOffset.x
            val y = (height - it.intrinsicHeight) / 2 + maxThumbOffset.y
            it.setBounds(x, y, x + it.intrinsicWidth, y + it.intrinsicHeight)
            it.draw(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toMin = abs(event.x - position(minThumbValue))
                val toMax = abs(event.x - position(maxThumbValue))
                // On equal distance the thumb that can still move towards the touch is taken.
                dragging = when {
                    toMin < toMax -> -1
                    toMax < toMin -> 1
                    event.x < position(minThumbValue) -> -1
                    else -> 1
                }
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartedSeeking()
                drag(event.x)
            }
            MotionEvent.ACTION_MOVE -> drag(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                drag(event.x)
                dragging = 0
                listener?.onStoppedSeeking()
                performClick()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun drag(x: Float) {
        val span = trackEnd - trackStart
        if (span <= 0 || dragging == 0) return
        val value = ((x - trackStart) / span * max).roundToInt().coerceIn(0, max)
        val oldMin = minThumbValue
        val oldMax = maxThumbValue
        if (dragging < 0) minThumbValue = value else maxThumbValue = value
        if (oldMin != minThumbValue || oldMax != maxThumbValue) {
            listener?.onValueChanged(minThumbValue, maxThumbValue)
        }
    }
}
