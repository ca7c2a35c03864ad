package by.pellarex.streamvision.ui.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModelProvider
import app.factory.AppViewModelFactory
import com.yukon.streamvision2.BR
import javax.inject.Inject
import kotlin.reflect.KClass

/**
 * Base fragment that manages ViewModel and automatically injects it to binding.
 * Note: make sure that your binding has a `viewModel` variable declared
 */
abstract class ViewModelBottomSheetFragment<VM: AndroidViewModel, ViewBinding: ViewDataBinding> : DataBindingBottomSheetFragment<ViewBinding>() {
    protected abstract val viewModel: VM
    @Inject lateinit var defaultFactory: AppViewModelFactory

    /**
     * Resolves VM through the injected factory, scoped to this fragment. The first access must
     * come after injection, or defaultFactory throws.
     */
    fun viewModelLazy(VMClass: KClass<VM>): Lazy<VM> {
        return lazy {
            ViewModelProvider(this, defaultFactory).get(VMClass.java)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun bindViewModel() {
        super.bindViewModel()
        // setVariable's result is ignored, so a layout without a viewModel variable silently gets
        // nothing.
        binding.setVariable(BR.viewModel, viewModel)
    }
}
