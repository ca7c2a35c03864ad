package app.auth.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.DiffUtil
import app.avatar.CurrentUser
import app.core.user.LocationSearch
import app.gallery.SingleUseValue
import by.pellarex.streamvision.StreamVisionApp
import by.pellarex.user2.db.Country
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * The country list of the profile: searched through LocationSearch, one country picked and
 * saved to the current user's profile. The binding reads `selection` as the loading flag and
 * `flag` as the empty-list flag.
 */
class CountriesViewModel(
    private val locationSearch: LocationSearch,
    private val currentUser: LiveData<CurrentUser>,
    app: StreamVisionApp
) : AndroidViewModel(app) {

    /**
     * The picked country; starts at the profile's country.
     */
    private val selectedCountry = ObservableField<Country>(currentUser.value?.value?.country)

    /**
     * The search text; each new value searches the countries.
     */
    val filterQuery = MutableLiveData<String>()

    private val filterObserver = Observer<String> { locationSearch.searchCountries(it) }

    val countries: LiveData<PagedList<Country>> = locationSearch.getCountries()

    /**
     * True while a page is loading.
     */
    val selection = ObservableBoolean(false)

    /**
     * True when nothing is loading and the list is empty.
     */
    val flag = ObservableBoolean(false)

    private val countriesObserver = Observer<PagedList<Country>> { updateFlag() }

    val loadErrors = MutableLiveData<SingleUseValue<Throwable>>()

    val diffCallback = object : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
    }

    /**
     * Each row gets its country (35), the picked country (8) and a click that picks it (10).
     */
    val countryDataSource = OnItemBind<Country> { itemBinding, _, item ->
        val onClick: () -> Unit = { selectedCountry.set(item) }
        itemBinding.set(35, R.layout.item_country)
            .bindExtra(8, selectedCountry)
            .bindExtra(10, onClick)
    }

    init {
        filterQuery.observeForever(filterObserver)
        countries.observeForever(countriesObserver)
        viewModelScope.launch {
            locationSearch.observeLoading().collect {
                selection.set(it)
                updateFlag()
            }
        }
        viewModelScope.launch {
            locationSearch.observeErrors().collect { loadErrors.value = SingleUseValue(it) }
        }
    }

    private fun updateFlag() {
        flag.set(!selection.get() && countries.value?.isEmpty() != false)
    }

    /**
     * Saves the picked country to the profile (which drops the profile's city) when it differs
     * from the profile's country; onSuccessAction runs when the profile is updated.
     */
    fun saveCountry(onSuccessAction: () -> Unit, onError: (Throwable) -> Unit) {
        val country = selectedCountry.get() ?: return
        val user = currentUser.value ?: return
        val profile = user.value ?: return
        if (profile.country?.id == country.id) return
        profile.country = country
        user.update(onSuccessAction, onError)
    }

    override fun onCleared() {
        filterQuery.removeObserver(filterObserver)
        countries.removeObserver(countriesObserver)
        super.onCleared()
    }
}
