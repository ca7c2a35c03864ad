/*
 * A click listener that hands each click's action to a DebouncedHandler, which is built with
 * delayTime on the first click.
 */
package app.ui.util

import android.view.View
import by.pellarex.streamvision.ui.base.DebouncedHandler

class DebouncedClickListener(delayTime: Long = 300L, private val action: () -> Unit) : View.OnClickListener {

    private val handler by lazy { DebouncedHandler(delayTime) }

    override fun onClick(v: View?) {
        handler.debounce(action)
    }
}
