/*
 * A property animators can use to drive a view's layout-param width; reassigning layoutParams
 * makes the view lay out again.
 */
package app.ui.util

import android.util.Property
import android.view.View

class WidthProperty : Property<View, Int>(Int::class.java, "width") {
    override fun get(view: View) = view.layoutParams.width
    override fun set(view: View, value: Int) {
        view.layoutParams.width = value
        view.layoutParams = view.layoutParams
    }
}
