/*
 * A MaterialTextView subclass with no added behaviour, whose default style attribute is the
 * platform textViewStyle rather than zero.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView

class SeekbarRangeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr : Int = android.R.attr.textViewStyle,
        defStyleRes: Int = 0): MaterialTextView(context, attrs, defStyleAttr, defStyleRes)
