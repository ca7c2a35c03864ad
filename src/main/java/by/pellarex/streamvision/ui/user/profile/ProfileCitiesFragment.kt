/*
 * Searchable list screen backed by CitiesViewModel, where SearchableFragment supplies the toolbar
 * and drives the search callbacks. Typed search text becomes the view model's filterQuery.
 * Clearing the search triggers saveCities, with an error message if the update fails. Loading
 * errors from the view model are shown as a separate message.
 */
package by.pellarex.streamvision.ui.user.profile

import by.pellarex.streamvision.ui.base.SearchableFragment
import app.auth.viewmodel.CitiesViewModel
import app.log.showErrorMessage
import app.ui.binding.ToolbarListBinding
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R
import app.gallery.EventObserver

class ProfileCitiesFragment : SearchableFragment<CitiesViewModel, ToolbarListBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_profile_cities

    override val viewModel by viewModelLazy(CitiesViewModel::class)

    override val toolbar: MaterialToolbar
        get() = viewDataBinding.toolbar

    override fun onSearchCleared() {
        // The lambda is the failure path handed to saveCities. It only shows the profile update
        // error.
        viewModel.saveCities { showErrorMessage(messageRes = R.string.settings_profile_update_error) }
    }

    override fun onFilterChanged(filter: String) {
        // Skips posting when the query is unchanged. The check reads the current value, so a post
        // still pending is not seen.
        if (viewModel.filterQuery.value != filter) {
            viewModel.filterQuery.postValue(filter)
        }
    }

    override fun onViewBound(viewDataBinding: ToolbarListBinding) {
        super.onViewBound(viewDataBinding)
        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        viewModel.loadErrors.observe(viewLifecycleOwner, EventObserver<Throwable> {
            showErrorMessage(messageRes = R.string.settings_user_cities_loading_error)
        })
    }
}
