/*
 * Drives a settings screen: profile name and phone, a collapsible device list and the connected
 * device's serial, all as bindable fields. Observers on connection status and current user are
 * attached forever in init and removed in onCleared. They are declared above init because
 * initializers run top to bottom. Connect and disconnect taps are emitted as requests on shared
 * flows, and device lists arrive through devicesObserver.
 */
package app.files.sync

import app.avatar.CurrentUser
import app.avatar.SessionStore
import app.device.connection.DeviceConnection
import app.log.Logger
import app.core.user.AuthManager
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.Info
import by.pellarex.devices.db.DeviceView
import by.pellarex.streamvision.StreamVisionApp
import com.lokalise.sdk.LokaliseResources
import com.yukon.streamvision2.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

class SettingsViewModel(
    val connection: DeviceConnection,
    private val app: StreamVisionApp,
    private val authManager: AuthManager,
    private val currentUser: LiveData<CurrentUser>
) : AndroidViewModel(app) {

    private val tag = "SettingsVM"
    private val lokalise by lazy { LokaliseResources(app) }
    val expanded = ObservableBoolean(true)
    val hasDevices = ObservableBoolean(false)
    val userName = ObservableField<String>()
    val phone = ObservableField<String>()

    val connectRequests = MutableSharedFlow<DeviceView>()
    val disconnectRequests = MutableSharedFlow<DeviceView>()

    override fun onCleared() {
        connection.deviceStatus.removeObserver(statusObserver)
        currentUser.removeObserver(userObserver)
    }

    /**
     * A SessionStore user re-expands the section, and every user change recomputes name and phone.
     */
    private val userObserver = Observer<CurrentUser> { user ->
        if (user is SessionStore) {
            expanded.set(true)
        }
        updateProfileName()
    }

    /**
     * Name fallback order: the user's own name, then the google, facebook and apple provider
     * names, then a localized placeholder.
     */
    fun updateProfileName() {
        val activeUser = currentUser.value
        var providedName = activeUser?.value?.name
        if (providedName == null) providedName = authManager.getNameByProvider("google")
        if (providedName == null) providedName = authManager.getNameByProvider("facebook")
        if (providedName == null) providedName = authManager.getNameByProvider("apple")
        if (providedName == null) providedName = lokalise.getString(R.string.settings_your_profile)

        // A phone number shows only if the user's own name is null or blank and the single
        // credential comes from "phone". Otherwise phone is set to null.
        val phoneNumber = if (activeUser?.value?.name.isNullOrBlank()) authManager.credentialsLiveData.value?.let {
            if (it.size == 1) it.firstOrNull { p -> p.providerId == "phone" }?.phoneNumber else null
        } else null
        phone.set(phoneNumber)
        userName.set(providedName)
    }

    /**
     * The flows have no replay or buffer, so emit suspends until subscribers receive and drops the
     * value when there are none.
     */
    fun disconnectDevice(device: DeviceView) = viewModelScope.launch {
        disconnectRequests.emit(device)
    }

    fun connectDevice(device: DeviceView) = viewModelScope.launch {
        connectRequests.emit(device)
    }

    private val statusObserver = Observer<DeviceStatus> { status ->
        if (status is DeviceStatus.CONNECTED) {
            Logger.setTag(tag)
            Logger.log("DeviseStatus: $status. Serial number: ${(status.process.info.value as Info).serialNumber}")
            serialNumber.set((status.process.info.value as Info).serialNumber)
        } else {
            Logger.setTag(tag)
            Logger.log("DeviseStatus: $status")
            serialNumber.set(null)
        }
    }

    /**
     * Must be initialized before init, because observeForever can deliver the current status at
     * once and that observer writes here.
     */
    val serialNumber = ObservableField<String>()

    val deviceItemBinding = OnItemBind<DeviceView> { itemBinding, _, item ->
        // raw data-binding variable ids
        itemBinding.set(35, R.layout.item_device)
        itemBinding.bindExtra(67, this@SettingsViewModel)
    }

    init {
        connection.deviceStatus.observeForever(statusObserver)
        currentUser.observeForever(userObserver)
    }

    val deviceDiffCallback: DiffUtil.ItemCallback<DeviceView> = DeviceDiffCallback()
    val devices = MutableLiveData<List<DeviceView>>()

    val devicesObserver = Observer<List<DeviceView>> { list ->
        Logger.setTag(tag)
        // postValue defers the update to the main thread, so devices lags hasDevices and rapid
        // calls may deliver only the last list.
        Logger.log("devices: [${list?.joinToString { item -> "{${item.device.sku}, ${item.device.serial}}" } ?: ""}]")
        devices.postValue(list)
        hasDevices.set(list.isEmpty().not())
    }

    fun toggleExpanded() {
        expanded.set(expanded.get().not())
    }

}
