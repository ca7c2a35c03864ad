/*
 * Shows a searchable list with a toolbar on the support devices screen. Text typed into the search
 * goes straight to the ListViewModel's filter. Clearing the search triggers nothing extra. Each
 * configuration change writes the new orientation into the view model's orientation value.
 */
package by.pellarex.streamvision.ui.support

import android.content.res.Configuration
import by.pellarex.streamvision.ui.base.SearchableFragment
import app.ui.binding.ToolbarListBinding2
import app.ui.provider.ListViewModel
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R

class SupportDevicesFragment : SearchableFragment<ListViewModel, ToolbarListBinding2>() {

    override val viewModel: ListViewModel by viewModelLazy(ListViewModel::class)

    override val layoutId: Int = R.layout.fragment_support_devices
    override val toolbar: MaterialToolbar
        get() = viewDataBinding.toolbar

    override fun onViewBound(viewDataBinding: ToolbarListBinding2) {
        super.onViewBound(viewDataBinding)
        // This finishes the whole activity instead of navigating back. If the fragment is
        // detached, activity is null and the click does nothing.
        viewDataBinding.toolbar.setNavigationOnClickListener { activity?.finish() }
    }

    override fun onSearchCleared() {
        // do nothing
    }

    override fun onFilterChanged(filter: String) {
        viewModel.applyFilter(filter)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        viewModel.orientation().value = newConfig.orientation
    }
}
