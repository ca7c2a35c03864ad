package app.ui.provider

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.devices.DeviceRepository
import by.pellarex.devices.db.DeviceCatalogModel
import by.pellarex.streamvision.StreamVisionApp
import com.yukon.streamvision2.BR
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList

/**
 * The supported-devices catalog (the stored catalog's supported models), filtered by the search
 * text. fragment_support_devices reads: items and itemBind for the list; devicesLand, true when
 * nothing is listed (the list is hidden and the empty placeholder shown); state, the screen
 * orientation, which picks the portrait or landscape placeholder; loading, true when a search
 * found nothing ("not supported") and false when the catalog itself is empty.
 */
class ListViewModel(
    app: StreamVisionApp,
    deviceRepository: DeviceRepository
) : AndroidViewModel(app) {

    val items = DiffObservableList(object : DiffUtil.ItemCallback<DeviceCatalogModel>() {
        override fun areItemsTheSame(oldItem: DeviceCatalogModel, newItem: DeviceCatalogModel) =
            oldItem.sku == newItem.sku

        override fun areContentsTheSame(oldItem: DeviceCatalogModel, newItem: DeviceCatalogModel) =
            oldItem.name == newItem.name && oldItem.localImagePath == newItem.localImagePath &&
                oldItem.globalImageUri == newItem.globalImageUri
    })

    val itemBind = OnItemBind<DeviceCatalogModel> { itemBinding, _, _ ->
        itemBinding.set(BR.item, R.layout.item_support_device)
    }

    val devicesLand = ObservableBoolean(false)

    val loading = ObservableBoolean(false)

    private val orientation = MutableStateFlow(app.resources.configuration.orientation)

    val state = ObservableInt(orientation.value)

    private val filter = MutableStateFlow("")

    init {
        orientation.onEach { state.set(it) }.launchIn(viewModelScope)
        deviceRepository.catalogsFlow()
            .combine(filter) { catalog, text ->
                val query = text.trim()
                catalog.filter { model ->
                    model.supported && (query.isEmpty() ||
                        model.name.contains(query, ignoreCase = true) ||
                        model.sku.contains(query, ignoreCase = true))
                } to query
            }
            .onEach { (shown, query) ->
                items.update(shown)
                devicesLand.set(shown.isEmpty())
                loading.set(query.isNotEmpty())
            }
            .launchIn(viewModelScope)
    }

    /**
     * The screen orientation (Configuration.ORIENTATION_*); setting its value updates state.
     */
    fun orientation(): MutableStateFlow<Int> = orientation

    fun applyFilter(filter: String) {
        this.filter.value = filter
    }
}
