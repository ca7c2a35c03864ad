// Stand-in for IndicatorSeekBar (com.github.warkiz.widget:indicatorseekbar, not served by the registry): only the members this app calls.
package com.warkiz.widget

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.TextView

/**
 * The label that shows an IndicatorSeekBar's value; IndicatorStayLayout keeps it above the bar.
 */
class Indicator internal constructor(context: Context) {

    private val label = TextView(context).apply { gravity = Gravity.CENTER_HORIZONTAL }

    /** The view with the value text. */
    val topContentView: View get() = label

    internal fun show(text: String) {
        label.text = text
    }
}
