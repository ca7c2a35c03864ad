// Stand-in for collapsingtoolbarlayout-subtitle (com.hendraanggrian.material:collapsingtoolbarlayout-subtitle, not served by the registry): only the members this app calls.
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StyleRes

/**
 * A CollapsingToolbarLayout (the served one: title, collapsing) with a subtitle. The subtitle is a
 * line of its own at the bottom, under the expanded title and in line with it (the Toolbar's own
 * subtitle would get no width: the title's placeholder takes the Toolbar's whole row), in the
 * collapsed text appearance while the app bar is collapsed and in the expanded one otherwise.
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

    private val subtitleView = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM or Gravity.START)
            .apply { marginStart = expandedTitleMarginStart; marginEnd = expandedTitleMarginEnd })
    }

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
            subtitleView.text = value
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
        applyAppearance()
    }

    override fun onDetachedFromWindow() {
        (parent as? AppBarLayout)?.removeOnOffsetChangedListener(offsetListener)
        super.onDetachedFromWindow()
    }

    private fun applyAppearance() {
        val resId = if (collapsed) collapsedAppearance else expandedAppearance
        if (resId != 0) subtitleView.setTextAppearance(resId)
    }
}
