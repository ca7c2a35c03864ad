package by.pellarex.streamvision.ui.device.player.settings

import android.content.res.Configuration
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.avatar.CurrentUser
import app.device.connection.DeviceSession
import app.ui.binding.SettingsBaseBinding
import app.ui.util.isParameterSupported
import by.pellarex.connection.device.parameters.Parameter
import by.pellarex.files.FileRepository
import by.pellarex.streamvision.ui.base.DataBindingSceneFragment
import by.pellarex.streamvision.ui.base.ParameterDebouncedHandler
import com.yukon.streamvision2.R
import device.settings.AutoPowerBinder
import device.settings.DateTimeSettingsItem
import device.settings.DeviceSettingsBinder
import device.settings.FormatSettingItem
import device.settings.GunInclineBinder
import device.settings.Header
import device.settings.ImageBoostItem
import device.settings.LanguageItem
import device.settings.ProfileSettingsItem
import device.settings.SettingsAdapter
import device.settings.SettingsItem
import device.settings.ShutterModeBinder
import device.settings.StorageSettingsItem
import device.settings.SumlightBinder
import device.settings.UnitsBinder

/**
 * The viewfinder's settings: one header per setting the connected device supports (by the
 * parameters in its info); a tap on a header opens that setting under it and closes the one open
 * before. The list is rebuilt when the device reports new parameter values.
 */
class ViewfinderSettingsFragment : DataBindingSceneFragment<SettingsBaseBinding>() {

    lateinit var deviceSession: DeviceSession

    lateinit var currentUser: LiveData<CurrentUser>

    lateinit var repositories: Map<FileRepository.TYPE, FileRepository>

    override val sceneLayoutId: Int
        get() = R.layout.fragment_device_settings

    /** The settingType of the open section, -1 when all are closed. */
    private val chosenType = ObservableInt(-1)

    private var adapter: SettingsAdapter? = null

    override fun getLabel(): String = "ViewfinderSettings"

    /**
     * A section: its header and, when open, its item. The settingType is the item's view type.
     */
    private inner class Section(
        val header: Header,
        val createItem: () -> SettingsItem<*>?,
    )

    private fun sections(): List<Section> = listOf(
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_storage, 1)) {
            StorageSettingsItem(requireContext(), currentUser, deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_profile, 2, listOf(Parameter.PROFILE))) {
            ProfileSettingsItem(requireContext(), deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_calibration, 3, listOf(Parameter.MODE_SHUTTER))) {
            ShutterModeBinder(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_date_time, 4, listOf(Parameter.DATE_TIME))) {
            DateTimeSettingsItem(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_weapon_incline, 5, listOf(Parameter.GUN_ANGLE))) {
            GunInclineBinder(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_auto_power, 6, listOf(Parameter.AUTO_OFF))) {
            AutoPowerBinder(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_units, 7, listOf(Parameter.UNITS))) {
            UnitsBinder(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_language, 8, listOf(Parameter.LANGUAGE))) {
            LanguageItem(requireContext(), viewLifecycleOwner.lifecycleScope, deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_format, 9)) {
            FormatSettingItem(deviceSession, repositories, this)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_developer, 10)) {
            currentUser.value?.let { DeviceSettingsBinder(it) }
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_sumlight, 11, listOf(Parameter.SUMLIGHT))) {
            SumlightBinder(deviceSession)
        },
        Section(Header(R.drawable.ic_settings_arrow, R.string.devices_settings_image_boost, 12, listOf(Parameter.SHARPNESS))) {
            ImageBoostItem(deviceSession)
        },
    )

    override fun bindScene(viewDataBinding: SettingsBaseBinding) {
        viewDataBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        val onHeaderClicked = ParameterDebouncedHandler<Int>(300L, viewLifecycleOwner) { type ->
            chosenType.set(if (chosenType.get() == type) -1 else type)
            submitSections()
        }
        adapter = SettingsAdapter(ItemDiff, onHeaderClicked, chosenType)
        viewDataBinding.settingsRecycler.layoutManager = LinearLayoutManager(requireContext())
        viewDataBinding.settingsRecycler.adapter = adapter
        submitSections()
        deviceSession.params.observe(viewLifecycleOwner) { submitSections() }
    }

    private fun submitSections() {
        val items = ArrayList<SettingsItem<*>>()
        sections()
            .filter { section -> section.header.parameters.all { deviceSession.isParameterSupported(it) } }
            .forEach { section ->
                items.add(section.header)
                if (section.header.settingType == chosenType.get()) {
                    section.createItem()?.let { items.add(it) }
                }
            }
        adapter?.submitList(items)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        adapter?.onConfigurationChanged(newConfig)
    }

    private object ItemDiff : DiffUtil.ItemCallback<SettingsItem<*>>() {
        override fun areItemsTheSame(oldItem: SettingsItem<*>, newItem: SettingsItem<*>): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SettingsItem<*>, newItem: SettingsItem<*>): Boolean =
            oldItem == newItem
    }
}
