/*
 * Base class for screen fragments inflated through data binding. Dependencies are injected in
 * onAttach, and a failure is logged and finishes the host activity. onCreateView inflates layoutId
 * into viewDataBinding, runs the two binding hooks and returns its root, and each onResume logs
 * the screen.
 */
package by.pellarex.streamvision.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.diagnostics.Labeled
import app.diagnostics.ext.logScreen
import app.log.Logger
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Subclasses supply layoutId and may override onViewBound; onCreateView calls
 * bindViewModelToBinding first, then onViewBound.
 */
abstract class DataBindingFragment<ViewBinding : ViewDataBinding> : Fragment(), HasAndroidInjector, Labeled {

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var viewDataBinding: ViewBinding

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract val layoutId: Int

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the returned root is attached by the fragment
        // machinery, not here.
        viewDataBinding = DataBindingUtil.inflate(
            inflater, layoutId, container, false
        )
        // An override that skips super also skips the lifecycle owner assignment done in bindViewModelToBinding.
        bindViewModelToBinding(viewDataBinding)
        onViewBound(viewDataBinding)
        return viewDataBinding.root
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        logScreen()
    }

    open fun onViewBound(viewDataBinding: ViewBinding) {
    }

    open fun bindViewModelToBinding(viewDataBinding: ViewBinding) {
        // Uses the view lifecycle rather than the fragment's, so bound LiveData stops updating
        // when the view is destroyed even while the fragment is kept.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
    }

    open fun clearViewCache() {
    }

    override fun getLabel(): String? = Labeled.Helpers.resolve(this)

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            AndroidSupportInjection.inject(this)
        } catch (e: Exception) {
            Logger.tag(this::class.simpleName.toString())
            Logger.error(e, "Injection exception")
            // The @Inject fields stay uninitialized after a failure, so any read of
            // androidInjector throws.
            activity?.finish()
        }
    }
}
