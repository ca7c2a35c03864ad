/*
 * Shows a device filter panel that slides down under the gallery toolbar, lists the devices as
 * checkable rows, and writes the choices back to the gallery's ViewModel. It finds the gallery
 * fragment among the NavHostFragment's children and gets that fragment's ViewModel through
 * reflection on its generic superclass. If no added gallery fragment exists, the overlay removes
 * itself. onViewBound sets the margin, registers a one-shot layout listener and starts the slide
 * and fade. hidePanel reverses them and removes the fragment when the slide ends. The two click
 * listeners share one list of row views and one device map.
 */
package by.pellarex.streamvision.ui.base.gallery.filteroverlay

import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.RadioGroupBinding2
import app.gallery.page.BaseGalleryViewModel
import app.ui.bindings.gallery.factory.FilterOverlayViewModel
import by.pellarex.devices.db.DeviceView
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.ViewModelFragment
import by.pellarex.streamvision.ui.base.gallery.BaseGalleryFragment
import com.yukon.streamvision2.R
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class FilterOverlayFragment :
    ViewModelFragment<FilterOverlayViewModel, RadioGroupBinding2>() {

    private val viewModelLazy =
        viewModelLazy(FilterOverlayViewModel::class)

    /**
     * Evaluated once: if the gallery is missing it removes this fragment and caches null, so later
     * reads return null without searching again.
     */
    private val filterViewModelLazy = lazy {
        val galleryFragment = findGalleryFragment()
        if (galleryFragment != null && galleryFragment.isAdded) {
            // The gallery's ViewModel class is the first generic type argument of the gallery fragment
            val type: Type =
                (findGalleryFragment()!!.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
            // Relies on the type argument being a plain class, whose toString form is "class "
            // followed by the qualified name that Class.forName accepts.
            val clazz =
                Class.forName(type.toString().replace("class ", "")) as Class<out BaseGalleryViewModel>
            // Scoping the provider to the gallery fragment returns the instance the gallery itself
            // uses, so filter changes made here reach the gallery.
            ViewModelProvider(findGalleryFragment()!!).get(clazz)
        } else {
            removeFragment()
            null
        }
    }

    override val layoutId: Int
        get() = R.layout.dialog_gallery_filter

    /**
     * Height may not be measured yet here; the global layout listener runs the slide and fade
     * again once layout is done.
     */
    override fun onViewBound(viewDataBinding: RadioGroupBinding2) {
        adjustTopMargin()
        setupScrollListener()
        slideInScrollView()
        fadeInPanel()

        populateDeviceList()
    }

    private fun populateDeviceList() {
        val viewModel = filterViewModel ?: return

        // Null when the repository at the current filter position is a device repository, so no
        // rows are built. Otherwise each selected device maps to whether the UI state lists a
        // device with the same serial.
        val deviceDataMap: Map<DeviceView, Boolean>? =
            if (viewModel.galleryItems[viewModel.filterSelector.get()].repository.type == FileRepository.TYPE.DEVICE) {
                null
            } else {
                viewModel.selectedDevices.map { device ->
                    device to
                            (viewModel.uiState.value?.devices?.any { it.deviceSerial == device.deviceSerial }
                                ?: false)
                }.toMap()
            }

        deviceDataMap?.let {
            // With a single device the flag stays false and the row gets no click listener, so
            // that one entry can't be toggled.
            viewDataBinding.selected = deviceDataMap.size > 1

            val checkedViews = ArrayList<CheckedTextView>()

            deviceDataMap.forEach { deviceData ->
                CheckedTextView(
                    ContextThemeWrapper(context, R.style.DefaultCheckBox_ListItem), null, 0
                ).apply {
                    tag = deviceData.key.deviceSerial
                    text = deviceData.key.name
                    // Every row starts checked while itemState is true, whatever its own entry
                    // says.
                    isChecked = deviceData.value || viewModel.itemState.get()
                    if (deviceDataMap.size > 1) {
                        setOnClickListener(
                            DeviceCheckClickListener(
                                this,
                                deviceData.key,
                                deviceData.value,
                                deviceDataMap,
                                checkedViews,
                                this@FilterOverlayFragment,
                                viewModel
                            )
                        )
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    measure(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                }.also {
                    viewDataBinding.container.addView(it)
                }.let {
                    // Each listener holds this same list, so by the time a click happens it holds
                    // every row in map order.
                    checkedViews.add(it)
                }
            }

            if (deviceDataMap.size > 1) {
                viewDataBinding.checkedView.setOnClickListener(
                    SelectAllClickListener(
                        checkedViews, this@FilterOverlayFragment, viewModel
                    )
                )
            }
        }

    }

    /**
     * Returns null if there is no NavHostFragment or none of its children is a
     * BaseGalleryFragment.
     */
    fun findGalleryFragment(): BaseGalleryFragment<*>? {
        return requireActivity().supportFragmentManager.fragments.firstOrNull { it is NavHostFragment }
            ?.childFragmentManager?.fragments?.firstOrNull { it is BaseGalleryFragment<*> } as? BaseGalleryFragment<*>
    }

    private val filterViewModel: BaseGalleryViewModel?
        get() = filterViewModelLazy.value

    override val viewModel: FilterOverlayViewModel
        get() = viewModelLazy.value

    override fun bindViewModelToBinding(viewDataBinding: RadioGroupBinding2) {
        super.bindViewModelToBinding(viewDataBinding)
        filterViewModel?.let { galleryPageViewModel ->
            viewDataBinding.filter = galleryPageViewModel
        }
    }
    
    private fun removeFragment() {
        // commit throws IllegalStateException once the manager's state is saved; that and any
        // other exception is only printed.
        try {
            parentFragmentManager.beginTransaction().remove(this).commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun adjustTopMargin() {
        val toolbar = findGalleryFragment()?.view?.findViewById<View>(R.id.toolbar)
        viewDataBinding.root.run {
            // Copies the current params into ConstraintLayout params whose top margin is the
            // toolbar height, or 0 if the toolbar isn't found.
            layoutParams = ConstraintLayout.LayoutParams(layoutParams).apply {
                topMargin = toolbar?.height ?: 0
            }
        }
    }

    private fun fadeInPanel() = viewDataBinding.divider.animate().alpha(1f).start()

    private fun fadeOutPanel() = viewDataBinding.divider.animate().alpha(0f).start()

    private fun setupScrollListener() {
        viewDataBinding.scrollView.apply {
            viewTreeObserver.addOnGlobalLayoutListener(ScrollLayoutListener(this, this@FilterOverlayFragment))
        }
    }

    fun hidePanel() {
        slideOutScrollView()
        fadeOutPanel()
    }

    private fun slideInScrollView() {
        viewDataBinding.scrollView.apply {
            // Starts one full height above its resting place and animates down to 0.
            translationY = -height.toFloat()
            animate()
                .translationY(0f)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
    }

    private fun slideOutScrollView() {
        (findGalleryFragment()?.view?.findViewById<ImageView>(R.id.arrow))?.isSelected = false
        viewDataBinding.scrollView.apply {
            val animation = animate().translationY(-height.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .withEndAction {
                    // Removal waits for the slide to end so the closing animation stays visible.
                    removeFragment()
                }
            animation.start()
        }
    }

    class ScrollLayoutListener(
        private val scrollView: ScrollView,
        private val fragment: FilterOverlayFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            fragment.slideInScrollView()
            fragment.fadeInPanel()
            // Unregistering after the first call keeps later layout passes from replaying the
            // slide-in.
            scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            fragment.viewDataBinding.scrollView.visibility = View.VISIBLE
        }

    }

    class DeviceCheckClickListener(
        private val checkedView: CheckedTextView,
        private val device: DeviceView,
        private val selected: Boolean,
        private val deviceDataMap: Map<DeviceView, Boolean>,
        private val checkedViews: List<CheckedTextView>,
        private val fragment: FilterOverlayFragment,
        private val viewModel: BaseGalleryViewModel
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // Keeps at least one row checked: a checked row is unchecked only while two or more
            // are checked. With A checked and B unchecked, clicking A returns at once.
            if (checkedView.isChecked && checkedViews.count { it.isChecked } < 2) return
            checkedView.toggle()

            val checked = checkedViews
                .filter { checkedTextView -> checkedTextView.isChecked }
                .map { checkedTextView -> checkedTextView.tag as String }

            // True only when every row is checked, e.g. 3 of 3; 2 of 3 gives false.
            val equals = checked.size == deviceDataMap.size

            viewModel.toggleMyDeviceFilter(equals)

            // Reads itemState after the toggle. When it is false, the checked devices go to the
            // ViewModel in map order: A and C checked among A, B, C yields [A, C].
            if (viewModel.itemState.get()) {
                viewModel.updateDevices(emptyList())
            } else {
                viewModel.updateDevices(
                    deviceDataMap
                        .filter { e -> checked.contains(e.key.deviceSerial) }
                        .map { e -> e.key }
                )
            }
        }

    }

    class SelectAllClickListener(
        private val checkedViews: List<CheckedTextView>,
        private val fragment: FilterOverlayFragment,
        private val viewModel: BaseGalleryViewModel
    ) : View.OnClickListener {

        override fun onClick(view: View) {
            // Flips the filter without an argument, then sets every row's check mark to the new
            // itemState and passes an empty device list.
            viewModel.toggleMyDeviceFilter()
            checkedViews.forEach { textView ->
                textView.isChecked = viewModel.itemState.get()
            }
            viewModel.updateDevices(emptyList())
        }

    }

}
