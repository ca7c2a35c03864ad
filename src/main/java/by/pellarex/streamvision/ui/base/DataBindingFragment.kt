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
import g.b.b_2
import g.b.f_2
import g.b.h_2
import javax.inject.Inject

/**
 * Subclasses supply layoutResId and bindViews; onCreateView calls attachBinding first, then
 * bindViews.
 */
abstract class DataBindingFragment<ViewBinding : ViewDataBinding> : Fragment(), h_2, Labeled {

    lateinit var viewDataBinding: ViewBinding

    @Inject
    lateinit var androidInjector: f_2<Any>

    abstract val layoutResId: Int

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = DataBindingUtil.inflate(
            inflater, layoutResId, container, false
        )
        // An override that skips super also skips the Z() assignment done in attachBinding.
        attachBinding(viewDataBinding)
        viewDataBinding.bindViews()
        return viewDataBinding.D()
    }

    @CallSuper
    override fun R0() {
        super.R0()
        logScreen()
    }

    abstract fun ViewBinding.bindViews()

    open fun attachBinding(viewDataBinding: ViewBinding) {
        viewDataBinding.Z(Z())
    }

    override fun d(): b_2<Any> = androidInjector

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // On failure the error is logged under the subclass name and the host activity is
            // finished; the exception is not rethrown.
            g.b.i.a.b(this)
        } catch (e: Exception) {
            Logger.tag(this::class.simpleName.toString())
            Logger.error(e, "Injection exception")
            p()?.finish()
        }
    }
}
