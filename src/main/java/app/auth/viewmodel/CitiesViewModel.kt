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
import by.pellarex.user2.db.City
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * The city list of the profile's country: searched through LocationSearch, one city picked and
 * saved to the current user's profile.
 */
class CitiesViewModel(
    private val locationSearch: LocationSearch,
    private val currentUser: LiveData<CurrentUser>,
    app: StreamVisionApp
) : AndroidViewModel(app) {

    /**
     * The picked city; starts at the profile's city.
     */
    private val selectedCity = ObservableField<City>(currentUser.value?.value?.city)

    /**
     * The search text; each new value searches the cities of the country.
     */
    val filterQuery = MutableLiveData<String>()

    private val filterObserver = Observer<String> { locationSearch.searchCities(it) }

    val cities: LiveData<PagedList<City>> =
        locationSearch.getCitiesByCountry(currentUser.value?.value?.country?.id ?: "")

    /**
     * True while a page is loading.
     */
    val loading = ObservableBoolean(false)

    /**
     * True when nothing is loading and the list is empty.
     */
    val empty = ObservableBoolean(false)

    private val citiesObserver = Observer<PagedList<City>> { updateEmpty() }

    val loadErrors = MutableLiveData<SingleUseValue<Throwable>>()

    val diffCallback = object : DiffUtil.ItemCallback<City>() {
        override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
    }

    /**
     * Each row gets its city (35), the picked city (8) and a click that picks it (10).
     */
    val itemBinding = OnItemBind<City> { itemBinding, _, item ->
        val onClick: () -> Unit = { selectedCity.set(item) }
        itemBinding.set(35, R.layout.item_city)
            .bindExtra(8, selectedCity)
            .bindExtra(10, onClick)
    }

    init {
        filterQuery.observeForever(filterObserver)
        cities.observeForever(citiesObserver)
        viewModelScope.launch {
            locationSearch.observeLoading().collect {
                loading.set(it)
                updateEmpty()
            }
        }
        viewModelScope.launch {
            locationSearch.observeErrors().collect { loadErrors.value = SingleUseValue(it) }
        }
    }

    private fun updateEmpty() {
        empty.set(!loading.get() && cities.value?.isEmpty() != false)
    }

    /**
     * Saves the picked city to the profile when it differs from the profile's city.
     */
    fun saveCities(onError: (Throwable) -> Unit) {
        val city = selectedCity.get() ?: return
        val user = currentUser.value ?: return
        val profile = user.value ?: return
        if (profile.city?.id == city.id) return
        profile.city = city
        user.update({}, onError)
    }

    override fun onCleared() {
        filterQuery.removeObserver(filterObserver)
        cities.removeObserver(citiesObserver)
        super.onCleared()
    }
}
