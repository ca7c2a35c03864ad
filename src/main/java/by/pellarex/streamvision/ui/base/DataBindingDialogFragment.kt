/*
 * Base class for centered dialogs that are inflated through data binding and sized by screen
 * shape. onCreate sets a frameless style. onCreateView injects dependencies, inflates layoutId,
 * drops the title and applies dialogCancelable before calling setupViews and attaching the view
 * lifecycle owner. Every onStart and configuration change recomputes the window width through
 * calculateWidth and keeps the height at wrap-content, so rotation resizes the dialog.
 */
package by.pellarex.streamvision.ui.base

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import app.log.Logger
import app.ui.util.dpToPx
import com.yukon.streamvision2.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class DataBindingDialogFragment<DB : ViewDataBinding>(
    private val dialogCancelable: Boolean = false
) : DialogFragment(), HasAndroidInjector {

    lateinit var binding: DB

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    open val sideMarginDp = 32

    open val ratio = 0.1f

    abstract val layoutId: Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        try {
            // Injection runs here rather than in onAttach; on failure the error is logged and the
            // activity finished, but inflation still goes on.
            AndroidSupportInjection.inject(this)
        } catch (e: Exception) {
            Logger.tag(this::class.simpleName.toString())
            Logger.error(e, "Injection exception")
            activity?.finish()
        }
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // The default is false, so back presses and outside touches do not cancel the dialog
        // unless a subclass passes true.
        isCancelable = dialogCancelable
        setupViews()
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    open fun setupViews() {
    }

    open fun clearCache() {
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        updateDialogLayout(dialog)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @CallSuper
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateDialogLayout(dialog)
    }

    open fun updateDialogLayout(dialog: Dialog?) {
        val config = resources.configuration
        dialog?.window?.let {
            val params = WindowManager.LayoutParams()
            // Copying the current attributes first keeps the other window settings, and only width
            // and height are replaced.
            params.copyFrom(it.attributes)
            params.width = calculateWidth(config)
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = params
        }
    }

    // Portrait: screen width minus side margins; landscape: between height and width by ratio
    open fun calculateWidth(c: Configuration): Int {
        val sh = c.screenHeightDp
        val sw = c.screenWidthDp
        // Example: a 360x640 dp portrait screen with margin 32 gives 360 - 64 = 296 dp. A 640x360
        // landscape screen with ratio 0.1 gives 360 + 280 * 0.1 = 388 dp. A square screen takes
        // the second branch and gets its own height. The result is then converted to pixels.
        return when {
            sh > sw -> sw - sideMarginDp * 2
            else -> (sh + (sw - sh) * ratio).toInt()
        }.dpToPx().toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME removes the default dialog frame, so the theme and layout decide the
        // look.
        setStyle(STYLE_NO_FRAME, R.style.AlertDialogTheme)
    }
}
