/*
 * Adds space above news items that the adapter marks for a header and draws a year label in that
 * space. One detached TextView is inflated, measured and laid out once, then reused:
 * getItemOffsets creates it and adds its height to the item's top offset, and onDrawOver sets its
 * text for each visible header item and paints it there, so getItemOffsets must run first.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.news.feed.NewsAdapter
import app.ui.bind.ScreenUtils
import com.yukon.streamvision2.R

class SectionHeaderDecoration(
    private val context: Context,
    left: Int,
    right: Int
) : OffsetItemDecoration(left, right) {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    private lateinit var defaultHeader: TextView

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if ((parent.adapter as? NewsAdapter)?.shouldShowHeader(position) == true) {
            // The header is created on first need, so lists without headers never inflate it.
            if (!::defaultHeader.isInitialized) defaultHeader = createDefaultHeader()
            outRect.set(outRect.left, outRect.top + defaultHeader.measuredHeight, outRect.right, outRect.bottom)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        parent.children
            .forEach { view ->
                val position = parent.getChildAdapterPosition(view)
                (parent.adapter as? NewsAdapter)?.run {
                    val header = if (shouldShowHeader(position)) yearAt(position) else null
                    header?.also {
                        defaultHeader.text = it
                        // The header's bottom meets the item's top, filling the gap added in
                        // getItemOffsets: an item top of 300 and a header height of 48 draw it
                        // from 252.
                        val top: Int = view.top - defaultHeader.measuredHeight
                        val save: Int = canvas.save()
                        try {
                            canvas.translate(0f, top.toFloat())
                            defaultHeader.draw(canvas)
                        } finally {
                            // Restoring in finally undoes the translation even if drawing throws,
                            // so later drawing uses untouched coordinates.
                            canvas.restoreToCount(save)
                        }
                    }
                }
            }
    }

    @SuppressLint("InflateParams")
    fun createDefaultHeader(): TextView {
        // Inflated with no parent because the view is never attached; it is only drawn by hand.
        val header: TextView = inflater.inflate(R.layout.layout_news_year, null, false) as TextView
        layoutHeader(header)
        return header
    }

    fun layoutHeader(view: View) {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = layoutParams
        // The width is fixed to the screen width and the height left unspecified, so
        // measuredHeight is the wrapped text height used for the offsets.
        view.measure(
            MeasureSpec.makeMeasureSpec(
                ScreenUtils.getScreenWidth(context),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, ScreenUtils.getScreenWidth(context), view.measuredHeight)
    }
}
