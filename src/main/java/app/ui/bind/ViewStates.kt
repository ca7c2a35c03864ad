@file:JvmName("ViewStates")

package app.ui.bind

import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Marks a text view as highlighted through its selected state, which also lets a single-line
 * marquee text scroll.
 */
@BindingAdapter("highlighted")
fun setHighlighted(view: TextView, highlighted: Boolean) {
    view.isSelected = highlighted
}
