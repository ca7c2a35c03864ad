package app.network.html

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * An orderNumber of -1 draws a bullet. Any other value draws "N." and widens the margin.
 */
class ListBulletSpan(
    private var orderNumber: Int = -1,
) : LeadingMarginSpan {
    private val bulletWidth = 6 // margin taken by the bullet
    private val gapWidth = 2 // gap between the bullet and the text
    private val digitWidth = 8 // margin per digit of the order number

    /**
     * Example: orderNumber 12 gives 2 * 2 * 8 + 2 + 6 = 40, and a bullet takes 6 + 2 = 8.
     */
    override fun getLeadingMargin(first: Boolean) = if(orderNumber == -1) bulletWidth + gapWidth else orderNumber.toString().length * 2 * digitWidth + gapWidth + bulletWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom:Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout,
    ) = if ((text as Spanned).getSpanStart(this) == start) {
        val style = paint.style
        // The caller's paint style is restored below after the marker is drawn filled.
        paint.style = Paint.Style.FILL

        if (orderNumber == -1) {
            canvas.drawText("\u2022", x + dir.toFloat(), baseline.toFloat(), paint)
        } else {
            canvas.drawText("$orderNumber.", x + dir.toFloat(), baseline.toFloat(), paint)
        }
        paint.style = style
    } else {}
}
