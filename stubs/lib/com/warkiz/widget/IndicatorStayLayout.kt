// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by the registry): only the members this app calls.
package com.warkiz.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A vertical layout that shows the value label of each IndicatorSeekBar in it right above the bar.
 */
class IndicatorStayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (childCount - 1 downTo 0).forEach { index ->
            val bar = getChildAt(index) as? IndicatorSeekBar ?: return@forEach
            val label = bar.indicator.topContentView
            if (label.parent == null) addView(label, index)
        }
    }
}
