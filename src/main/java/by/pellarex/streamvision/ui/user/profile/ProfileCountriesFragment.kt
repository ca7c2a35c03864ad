/*
 * Searchable country list backed by CountriesViewModel, labelled "ChangeCountry". Search text
 * feeds filterQuery, skipping repeats of the current value. Clearing the search calls saveCountry
 * with UpdateCountryAction and with a lambda that shows the profile update error. Country loading
 * errors from loadErrors show their own message for as long as the view lives.
 */
package by.pellarex.streamvision.ui.user.profile

import by.pellarex.streamvision.ui.base.SearchableFragment
import app.auth.viewmodel.CountriesViewModel
import app.log.showErrorMessage
import app.ui.binding.DeviceListBindingBase
import com.google.android.material.appbar.MaterialToolbar
import com.yukon.streamvision2.R
import app.gallery.EventObserver

class ProfileCountriesFragment : SearchableFragment<CountriesViewModel, DeviceListBindingBase>() {

    override fun getLabel(): String = "ChangeCountry"

    override val layoutId: Int
        get() = R.layout.fragment_profile_countries

    override val viewModel by viewModelLazy(CountriesViewModel::class)

    override val toolbar: MaterialToolbar
        get() = viewDataBinding.toolbar

    override fun onSearchCleared() {
        // UpdateCountryAction logs the "update_country" analytics event when invoked. When
        // saveCountry calls it is decided by the view model.
        viewModel.saveCountry(UpdateCountryAction) { showErrorMessage(messageRes = R.string.settings_profile_update_error) }
    }

    override fun onFilterChanged(filter: String) {
        // postValue delivers on the main thread later, so this guard compares against the last
        // applied value only.
        if (viewModel.filterQuery.value != filter) {
            viewModel.filterQuery.postValue(filter)
        }
    }

    override fun onViewBound(viewDataBinding: DeviceListBindingBase) {
        super.onViewBound(viewDataBinding)
        // Tied to viewLifecycleOwner, so a recreated view registers a fresh observer instead of
        // stacking old ones.
        viewModel.loadErrors.observe(viewLifecycleOwner, EventObserver<Throwable> {
            showErrorMessage(messageRes = R.string.settings_user_countries_loading_error)
        })
    }
}
