/*
 * A RadioGroup subclass that adds no behaviour of its own.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

class IrStatusRadioGroup(context: Context?, attrs: AttributeSet?) : RadioGroup(context, attrs)
