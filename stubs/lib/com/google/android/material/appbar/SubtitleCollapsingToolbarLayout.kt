// Stand-in for collapsingtoolbarlayout-subtitle (com.hendraanggrian.material:collapsingtoolbarlayout-subtitle, not served by the registry): only the members this app calls.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.Toolbar

/**
 * A CollapsingToolbarLayout (the served one: title, collapsing) with a subtitle. The subtitle is
 * shown by the Toolbar inside, in the collapsed text appearance while the app bar is collapsed
 * and in the expanded one otherwise.
 */
class SubtitleCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    @StyleRes
    private var collapsedAppearance = 0

    @StyleRes
    private var expandedAppearance = 0

    private var collapsed = false

    private val offsetListener = AppBarLayout.OnOffsetChangedListener { appBar, offset ->
        val nowCollapsed = appBar.totalScrollRange > 0 && -offset >= appBar.totalScrollRange
        if (nowCollapsed != collapsed) {
            collapsed = nowCollapsed
            applyAppearance()
        }
    }

    var subtitle: CharSequence? = null
        set(value) {
            field = value
            toolbar()?.subtitle = value
        }

    fun setCollapsedSubtitleTextAppearance(@StyleRes resId: Int) {
        collapsedAppearance = resId
        applyAppearance()
    }

    fun setExpandedSubtitleTextAppearance(@StyleRes resId: Int) {
        expandedAppearance = resId
        applyAppearance()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? AppBarLayout)?.addOnOffsetChangedListener(offsetListener)
        toolbar()?.subtitle = subtitle
        applyAppearance()
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(offsetListener)
        super.onDetachedFromWindow()
    }

    private fun applyAppearance() {
        val resId = if (collapsed) collapsedAppearance else expandedAppearance
        if (resId != 0) toolbar()?.setSubtitleTextAppearance(context, resId)
    }

    private fun toolbar(): Toolbar? = (0 until childCount).map { getChildAt(it) }.firstOrNull { it is Toolbar } as Toolbar?
}
