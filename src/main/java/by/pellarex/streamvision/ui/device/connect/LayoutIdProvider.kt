/*
 * Returns the fragment_empty layout id when invoked, for EmptyConnectFragment.
 */
package by.pellarex.streamvision.ui.device.connect

import com.yukon.streamvision2.R

internal object LayoutIdProvider : () -> Int {
    override fun invoke(): Int = R.layout.fragment_empty
}
