/*
 * Lets an animator read and write a view's layout-params height as an Int.
 */
package app.ui.util

import android.util.Property
import android.view.View

class HeightProperty : Property<View, Int>(Int::class.javaPrimitiveType!!, "height") {
    override fun set(view: View, height: Int) = setViewHeight(view, height)
    override fun get(view: View): Int = view.layoutParams.height

    private fun setViewHeight(view: View, height: Int) {
        view.layoutParams.height = height
        // Reassigning the same params calls setLayoutParams, which requests a new layout.
        view.layoutParams = view.layoutParams
    }
}
