/*
 * Provides a fragment that shows the fragment_empty layout and does no binding work.
 */
package by.pellarex.streamvision.ui.device.connect

import app.ui.binding.BaseDialogBinding
import by.pellarex.streamvision.ui.base.DataBindingFragment

class EmptyConnectFragment : DataBindingFragment<BaseDialogBinding>() {
    /**
     * LayoutIdProvider resolves the id once, on the first read of layoutId.
     */
    private val layoutIdLazy: Lazy<Int> = lazy(LayoutIdProvider)

    override val layoutId: Int
        get() = layoutIdLazy.value

    override fun onViewBound(viewDataBinding: BaseDialogBinding) {
    }
}
