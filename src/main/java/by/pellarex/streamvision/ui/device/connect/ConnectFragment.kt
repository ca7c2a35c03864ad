/*
 * Shows the connection scene for one stored device, with a toolbar menu, viewfinder and storage
 * buttons, and an auto-sized status footer. The device is looked up by the serial in the
 * navigation arguments and exposed as LiveData. That LiveData feeds the layout binding, the info
 * dialog, the more-menu popup and the delete action. Button taps and popup choices all go through
 * dispatchAction, which wraps each action in a DebouncedHandler built with 500. bindScene must run
 * after the view exists, because the observers and the debouncer are tied to viewLifecycleOwner.
 */
package by.pellarex.streamvision.ui.device.connect

import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.device.connection.DeviceConnection
import app.devices.DeviceRepository
import app.diagnostics.AnalyticsLogger
import app.log.Logger
import app.log.showInfoMessage
import app.rating.RatingManager
import app.rating.Trigger
import app.ui.binding.DeviceInfoBinding2
import app.ui.binding.ToolbarBinding
import app.ui.navigation.connect.ConnectFragmentArgs
import app.ui.navigation.connect.ConnectToManualDirections
import app.ui.navigation.connect.DeviceAction
import app.ui.util.openApp
import app.ui.util.setDebouncedClickListenerSimple
import app.ui.util.showBottomSheetDialog
import app.ui.util.showDeviceConnectPopup
import app.ui.util.showDeviceDeleteDialog
import by.pellarex.connection.device.DeviceStatus
import by.pellarex.connection.device.WiFi
import by.pellarex.devices.db.DeviceView
import by.pellarex.streamvision.ui.DeviceActivity
import by.pellarex.streamvision.ui.base.DataBindingSceneFragment
import by.pellarex.streamvision.ui.base.DebouncedHandler
import com.yukon.streamvision2.R
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow

class ConnectFragment : DataBindingSceneFragment<ToolbarBinding>(), Toolbar.OnMenuItemClickListener{

    override fun getLabel(): String = "ConnectedDevice"

    override val sceneLayoutId: Int
        get() = R.layout.fragment_connect

    /**
     * Arguments are read on first access. FragmentArgsProvider throws IllegalStateException if the
     * fragment has no arguments bundle, so any read before the arguments are set fails.
     */
    private val argsValue: ConnectFragmentArgs by NavArgsLazy(ConnectFragmentArgs::class, FragmentArgsProvider(this))

    /**
     * Built once on first read and reused after that. The lookup needs deviceProfile to be
     * injected already, and the first read also sets the Logger tag as a side effect.
     */
    private val deviceLiveData: LiveData<DeviceView?> by lazy {
        Logger.setTag("ConnectFragment")
        Logger.v("deviceSerial: ${argsValue.deviceSerial}")

        deviceProfile.getDevice(argsValue.deviceSerial)
    }

    /**
     * Dagger Lazy creates the connection only on the first get(), and every later get() returns
     * that same instance.
     */
    @Inject
    lateinit var deviceConnection: Lazy<DeviceConnection>

    /**
     * Only the current value is sampled, at the moment a CONNECT action runs.
     */
    @Inject
    lateinit var wifiStatus: StateFlow<WiFi>

    @Inject
    lateinit var deviceProfile: DeviceRepository

    @Inject
    lateinit var ratingManager: RatingManager

    /**
     * Kept so the disconnect observer can close the more-menu popup. It is replaced each time the
     * menu opens.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Created lazily because viewLifecycleOwner only exists once the view does. The 500 is the
     * debounce value used by every dispatchAction call.
     */
    private val debouncedHandler = lazy {
        DebouncedHandler(500, viewLifecycleOwner)
    }

    override fun bindScene(viewDataBinding: ToolbarBinding) {

        // Passing the LiveData itself, rather than a snapshot, lets the layout refresh whenever
        // the device row changes.
        viewDataBinding.device = deviceLiveData
        configureStatusView(viewDataBinding)

        with(viewDataBinding) {
            buttons.viewfinderArea.setOnClickListener {
                dispatchAction(DeviceAction.VIEWFINDER)
            }
            buttons.storageArea.setOnClickListener {
                dispatchAction(DeviceAction.STORAGE)
            }
            toolbar.setOnMenuItemClickListener(this@ConnectFragment)
            buttons.downloadSV.setDebouncedClickListenerSimple {
                context?.openApp("com.yukon.app")
            }
        }

        // When the connection reports DISCONNECTED, any open more-menu popup is dismissed so it
        // does not stay on screen.
        deviceConnection.get().deviceStatus.observe(viewLifecycleOwner, Observer { status ->
            if (status is DeviceStatus.DISCONNECTED) {
                popupWindow?.dismiss()
            }
        })

        // Every emitted device value, null included, is sent to analytics by DeviceInfoObserver.
        deviceLiveData.observe(viewLifecycleOwner, DeviceInfoObserver())
    }

    private fun configureStatusView(viewDataBinding: ToolbarBinding) {
        viewDataBinding.footerSection.deviceStatus.apply {
            TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
            // The status text scales uniformly from 14 sp to 36 sp in 2 sp steps to fit its view.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 14, 36, 2, TypedValue.COMPLEX_UNIT_SP)
        }
    }

    /**
     * Reports every click as handled, including item ids that match no branch.
     */
    override fun onMenuItemClick(item: MenuItem) = true.also {
        when (item.itemId) {
            R.id.device_info -> showDeviceInfoDialog()
            R.id.device_more -> {
                popupWindow = showMoreMenu()
            }
        }
    }

    private fun showDeviceInfoDialog() {
        // Fields are filled only if the device is already loaded when the dialog opens. Name,
        // brand and description fall back to no_data, while sku, serial and versions are set as
        // they are. The screen view is logged in either case.
        context?.showBottomSheetDialog(R.layout.dialog_device_info) { _, binding: DeviceInfoBinding2 ->
            deviceLiveData.value?.let {
                binding.nameValue.text = (it.info?.name ?: getString(R.string.no_data))
                binding.brandNameValue.text = (it.info?.brand ?: getString(R.string.no_data))
                binding.skuValue.text = it.sku
                binding.serialNumberValue.text = it.deviceSerial
                binding.softwareValue.text = it.device.softwareVersion
                binding.hardwareValue.text = it.device.hardwareVersion
                binding.deviceInfo.text = (it.info?.description ?: getString(R.string.no_data))
            }
            AnalyticsLogger.logScreenView("DeviceInfo")
        }
    }

    /**
     * Returns null when the binding or its toolbar is gone, and then nothing is stored in
     * popupWindow.
     */
    private fun showMoreMenu(): PopupWindow? = binding?.toolbar?.showDeviceConnectPopup { popupBinding, popup ->
        popupBinding.disconnect.setDebouncedClickListenerSimple {
            dispatchAction(DeviceAction.DISCONNECT)
            popup.dismiss()
        }

        popupBinding.remove.setDebouncedClickListenerSimple {
            dispatchAction(DeviceAction.DELETE)
            popup.dismiss()
        }


        // The rest of the setup reads the device snapshot taken at the moment the popup opens.
        val device = deviceLiveData.value
        val devInfo = device?.info

        // Auto-connect is hidden for unsupported devices and devices without a saved network
        if (devInfo != null && !devInfo.supported ||
            device?.user?.ssid.isNullOrEmpty()
        ) {
            popupBinding.autoConnectSwitch.visibility = View.GONE
            return@showDeviceConnectPopup
        }

        // A missing user record shows the switch unchecked. A toggle calls setEnabled with the
        // serial from the arguments, not the one in the snapshot.
        popupBinding.autoConnectSwitch.isChecked = device?.user?.autoConnect ?: false
        popupBinding.autoConnectSwitch.setOnCheckedChangeListener { _, isChecked ->
            deviceProfile.setEnabled(argsValue.deviceSerial, isChecked)
        }
    }

    private fun dispatchAction(action: DeviceAction) {
        debouncedHandler.value.debounce {
            when (action) {
                // CONNECT connects only while Wi-Fi is CONNECTED. In any other state it shows the
                // devices_popup_wifi_enabled message instead.
                DeviceAction.CONNECT -> {
                    if (wifiStatus.value is WiFi.CONNECTED) {
                        deviceConnection.get().connect()
                    } else {
                        showInfoMessage(
                            messageRes = R.string.devices_popup_wifi_enabled
                        )
                    }
                }

                DeviceAction.DISCONNECT -> {
                    // The rating trigger fires before the disconnect call.
                    ratingManager.onTrigger(Trigger.DeviceManualDisconnectTrigger)
                    deviceConnection.get().disconnect()
                }

                DeviceAction.VIEWFINDER -> {
                    // Viewfinder and storage go to the same destination. The type argument carries
                    // the ViewMode enum name, PLAYER or GALLERY.
                    findNavController().navigate(ConnectToManualDirections.toDevice().also {
                        it.setType(DeviceActivity.ViewMode.PLAYER.name)
                    })
                }
                DeviceAction.STORAGE -> {
                    findNavController().navigate(ConnectToManualDirections.toDevice().also {
                        it.setType(DeviceActivity.ViewMode.GALLERY.name)
                    })
                }
                DeviceAction.DELETE -> {
                    // When the device is not loaded yet, DELETE does nothing. NoOpAction is passed
                    // as the final callback, and it does nothing when invoked.
                    val device = deviceLiveData.value ?: return@debounce

                    showDeviceDeleteDialog(
                        device,
                        deviceConnection.get(),
                        deviceProfile,
                        NoOpAction
                    )
                }
            }
        }
    }
}
