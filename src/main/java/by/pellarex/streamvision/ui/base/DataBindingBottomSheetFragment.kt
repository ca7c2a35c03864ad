/*
 * Base class for bottom sheet dialogs whose layout is inflated through data binding. onCreateView
 * inflates layoutId into binding and wires an optional view with id toolbar, so that its
 * navigation icon and a menu item with id close dismiss the dialog. It then runs bindViewModel and
 * setupViews before attaching the view lifecycle owner. onViewCreated sizes and expands the sheet
 * according to isFullScreen. Dependencies are injected in onAttach, and a failure there is logged
 * and finishes the host activity.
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
import app.diagnostics.Labeled
import app.diagnostics.ext.logScreen
import app.log.Logger
import app.ui.util.expand
import app.ui.util.getBottomSheetBehavior
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yukon.streamvision2.R
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Subclasses supply layoutId and may override bindViewModel, setupViews and isFullScreen.
 */
abstract class DataBindingBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment(),
    HasAndroidInjector, Labeled {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract val layoutId: Int

    lateinit var binding: T

    private var noWindowAnimations = false

    /**
     * When true, onViewCreated stretches the sheet to full height and skips the collapsed state; a
     * subclass overrides it with false for a sheet sized to its content.
     */
    open val isFullScreen = true

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.root.findViewById<MaterialToolbar>(R.id.toolbar)?.apply {
            setNavigationOnClickListener { dialog?.dismiss() }
            // Returning false leaves menu items other than close unhandled here.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId == R.id.close) {
                    dialog?.dismiss()
                    return@setOnMenuItemClickListener true
                }
                return@setOnMenuItemClickListener false
            }
        }
        bindViewModel()
        setupViews()
        // LiveData bound inside bindViewModel or setupViews starts updating the views only once
        // this owner is set.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    open fun bindViewModel() {
    }

    open fun setupViews() {
    }

    open fun clearViewCache() {
    }

    override fun getLabel(): String? = Labeled.Helpers.resolve(this)

    fun setFullHeight() {
        // The cast throws if dialog yields null or something other than a BottomSheetDialog.
        val d = dialog as BottomSheetDialog
        val bottomSheetInternal: View? =
            d.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        // If the material sheet container is not found, the height is left as it was.
        if (bottomSheetInternal != null) {
            val layoutParams = bottomSheetInternal.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            bottomSheetInternal.layoutParams = layoutParams
        }
    }

    fun disableWindowAnimations() {
        // Only sets a flag that onPause reads, so it must be called before onPause runs.
        noWindowAnimations = true
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        if (noWindowAnimations) {
            // Changes the window animation style only when disableWindowAnimations has set the
            // flag.
            dialog?.window?.setWindowAnimations(-1)
        }
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        logScreen()
    }

    /**
     * Looked up again from the current dialog on every read, and null whenever dialog is null.
     */
    val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = dialog?.getBottomSheetBehavior()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val behavior: BottomSheetBehavior<View>
        if (isFullScreen) {
            // The sheet container is stretched before the behavior is configured
            setFullHeight()
            // Without a behavior the method returns before expanding.
            behavior = bottomSheetBehavior ?: return
            behavior.isFitToContents = false
            // With fit-to-contents off, a ratio of 0.001 puts the half-expanded state at one
            // thousandth of the parent height, close to hidden.
            behavior.halfExpandedRatio = 0.001f
            behavior.skipCollapsed = true
        } else {
            behavior = bottomSheetBehavior ?: return
            behavior.isFitToContents = true
        }
        behavior.expand()
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            AndroidSupportInjection.inject(this)
        } catch (e: Exception) {
            Logger.tag(this::class.simpleName.toString())
            Logger.error(e, "Injection exception")
            // Finishing the activity does not stop this fragment's lifecycle at once, and the
            // @Inject fields stay uninitialized, so reading them before teardown throws.
            activity?.finish()
        }
    }
}
