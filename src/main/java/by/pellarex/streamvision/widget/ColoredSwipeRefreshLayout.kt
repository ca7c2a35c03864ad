/*
 * A SwipeRefreshLayout whose spinner background is set from a color resource at construction; the
 * two-argument constructor lets it be inflated from XML.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.yukon.streamvision2.R

class ColoredSwipeRefreshLayout(
    context: Context,
    attrs: AttributeSet?
) : SwipeRefreshLayout(context, attrs) {
    init {
        setProgressBackgroundColorSchemeResource(R.color.swipeToRefreshBackground)
    }
}
