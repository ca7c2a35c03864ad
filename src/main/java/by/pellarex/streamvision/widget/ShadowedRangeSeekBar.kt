/*
 * A range seek bar that paints shadow rectangles over the track outside its two thumbs, then lets
 * the base class draw on top. The paint and both rectangles are created lazily and reused on every
 * draw, with only their edges updated.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import com.yukon.streamvision2.R
import com.innovattic.rangeseekbar.RangeSeekBar

class ShadowedRangeSeekBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0
) : RangeSeekBar(context, attrs, defStyleAttr) {
    private val shadowColorLazy = lazy {
        context.getColor(R.color.timelineShadow)
    }

    private val shadowColor: Int by shadowColorLazy

    private val shadowPaintLazy = lazy {
        Paint().apply {
            color = shadowColor
        }
    }

    private val shadowPaint: Paint by shadowPaintLazy

    private val leftShadowLazy = lazy {
        Rect(0, 0, 0, 0)
    }

    private val leftShadow: Rect by leftShadowLazy

    private val rightShadowLazy = lazy {
        Rect(0, 0, 0, 0)
    }

    private val rightShadow: Rect by rightShadowLazy

    override fun onDraw(canvas: Canvas) {
        val padding = paddingLeft + sidePadding
        val paddingRight = paddingRight + sidePadding
        // Maps a thumb value onto the padded width: with both paddings 20, width 220, max 100 and
        // value 50, leftPos = 20 + 0.5 * 180 = 110.
        val leftPos = padding + minThumbValue.toFloat() / max * (width - padding - paddingRight)
        val rightPos = padding + maxThumbValue.toFloat() / max * (width - padding - paddingRight)
        val size = minThumbDrawable.intrinsicHeight

        val pos = canvas.save()
        try {
            leftShadow.left = padding
            // Centres a band as tall as the thumb drawable vertically in the canvas.
            leftShadow.top = (canvas.height - size) / 2
            leftShadow.bottom = canvas.height - (canvas.height - size) / 2

            // Adding the start to itself plus the thumb width then halving gives the thumb's
            // horizontal centre, where the left shadow ends.
            val leftThumbPos = (leftPos.toInt() + minThumbOffset.x).let { it + it + minThumbDrawable.intrinsicWidth } / 2
            leftShadow.right = leftThumbPos
            canvas.drawRect(leftShadow, shadowPaint)

            // Same centre formula for the right thumb, whose start is first moved back by one
            // thumb width.
            val rightThumbPos = (rightPos.toInt() - maxThumbDrawable.intrinsicWidth + maxThumbOffset.x).let { it + it + maxThumbDrawable.intrinsicWidth } / 2

            rightShadow.left = rightThumbPos
            rightShadow.top = (canvas.height - size) / 2
            rightShadow.bottom = canvas.height - (canvas.height - size) / 2
            rightShadow.right = canvas.width - paddingRight
            canvas.drawRect(rightShadow, shadowPaint)
        } finally {
            canvas.restoreToCount(pos)
        }

        // Called after the shadows so the base drawing lies above them.
        super.onDraw(canvas)

    }
}
