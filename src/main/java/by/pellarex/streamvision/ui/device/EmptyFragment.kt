package by.pellarex.streamvision.ui.device

import app.ui.binding.BaseDialogBinding
import by.pellarex.streamvision.ui.base.DataBindingFragment
import com.yukon.streamvision2.R

class EmptyFragment : DataBindingFragment<BaseDialogBinding>() {

    /**
     * The layout binds no data, so onViewBound is left empty.
     */
    override val layoutId by lazy { R.layout.fragment_empty }

    override fun onViewBound(viewDataBinding: BaseDialogBinding) {}
}
