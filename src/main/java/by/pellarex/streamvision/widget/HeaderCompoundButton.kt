package by.pellarex.streamvision.widget

import android.content.Context
import android.util.AttributeSet
import c.b.q.f_2

class HeaderCompoundButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : f_2(context, attrs, defStyleAttr) {

    /**
     * Empty override: calling toggle() changes nothing, and the parent implementation is never
     * reached.
     */
    override fun toggle() {}
}
