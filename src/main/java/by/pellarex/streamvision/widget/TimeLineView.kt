package by.pellarex.streamvision.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.yukon.streamvision2.R

import app.log.Logger

import kotlin.math.ceil

/**
 * Horizonal LinearLayout to show preview bitmaps headers
 */
class TimeLineView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  var bitmapsAmount: Int = 0
    private set

  private val bitmapPadding = context.resources.getDimensionPixelOffset(R.dimen.bitmap_padding)

  init {
    orientation = HORIZONTAL
  }

  /**
   * Creates the missing children images with defined size, equal to view's height
   * and calculates how many bitmaps this view will store
   *
   * @returns new bitmaps amounts
   */
  fun fillChildren(): Int {
    val size = height
    // Each slot is a square as tall as the view plus its end margin, and a partly visible last
    // slot still counts: width 1000, height 90, padding 10 gives ceil(1000 / 100) = 10.
    val amount = ceil(width * 1f / (size + bitmapPadding)).toInt()
    bitmapsAmount = amount
    // A negative count adds nothing and children are never removed, so childCount can exceed
    // bitmapsAmount.
    repeat(amount - childCount) {
      addView(AppCompatImageView(context).apply {
        layoutParams = LayoutParams(size, size).apply { marginEnd = bitmapPadding }
      })
    }
    return amount
  }

  /**
   * Update child view's bitmap by index
   */
  fun updateBitmap(index: Int, bitmap: Bitmap) {
    // Indices past the last child are logged and ignored.
    if (index > childCount - 1) {
      Logger.tag("TimeLineView")
      Logger.error("updateBitmap: No child was found by index $index; current child count is $childCount")
      return
    }
    (getChildAt(index) as? AppCompatImageView)?.setImageBitmap(bitmap)
  }
}
