/*
 * A checkbox whose toggle is empty, so taps never change its checked state; only setChecked can.
 */
package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class HeaderCompoundButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    override fun toggle() {}
}
