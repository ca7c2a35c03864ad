/*
 * Adds a ViewModel to the data binding fragment base. Subclasses can supply viewModel through
 * viewModelLazy, which builds it with the injected factory, and the binding step puts it into the
 * layout's `viewModel` variable.
 */
package by.pellarex.streamvision.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.factory.AppViewModelFactory
import app.log.Logger
import com.yukon.streamvision2.BR
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base fragment that manages ViewModel and automatically injects it to binding.
 * Note: make sure that your binding has a `viewModel` variable declared
 */
abstract class ViewModelFragment<VM : ViewModel, ViewBinding : ViewDataBinding> : DataBindingFragment<ViewBinding>() {
    protected abstract val viewModel: VM
    @Inject lateinit var defaultFactory: AppViewModelFactory

    /**
     * The lazy waits until first access, so defaultFactory only has to be injected by then.
     * Scoping the provider to this fragment returns the same instance while the fragment's
     * ViewModelStore lives.
     */
    fun viewModelLazy(VMClass: KClass<VM>): Lazy<VM> {
        return lazy {
            ViewModelProvider(this, defaultFactory).get(VMClass.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindViewModelToBinding(viewDataBinding: ViewBinding) {
        super.bindViewModelToBinding(viewDataBinding)
        // setVariable returns false when the layout declares no `viewModel` variable, so that case
        // is logged instead of failing.
        if (!viewDataBinding.setVariable(BR.viewModel, viewModel)) Logger.d(javaClass.simpleName, "ViewModel hasn't been set to binding because `viewModel` variable is not declared")
    }
}
