// Stand-in for number-picker (com.shawnlin:number-picker, not served by the registry): only the members this app calls.
package com.shawnlin.numberpicker

import android.content.Context
import android.util.AttributeSet

/**
 * A wheel of values from minValue to maxValue, shown as displayedValues, with a listener told of
 * each change: the platform's NumberPicker does all of it.
 */
class NumberPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : android.widget.NumberPicker(context, attrs)
