/*
 * View holders for the settings list, one for each kind of row, each inflating its own layout into
 * a data binding tied to one SettingsItem type. The base class keeps the last item passed to
 * bindItem, and rebind later hands the holder's binding to that item's bind. SettingsAdapter calls
 * bindItem on bind and rebind on attach. HeaderViewHolder also sends clicks on its container to a
 * debounced handler and uses the adapter's shared chosenType as its view model.
 */
package device.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualSwitchBinding
import app.ui.binding.LabelBinding
import app.ui.binding.NumberPickerBinding
import app.ui.binding.ProgressBinding
import app.ui.binding.RadioGroupBinding
import app.ui.binding.RadioGroupBinding3
import app.ui.binding.RadioGroupBindingBase
import app.ui.binding.RadioSwitchBinding
import app.ui.binding.SwitchBinding
import app.ui.binding.SwitchBinding3
import app.ui.binding.SwitchesBaseBinding
import app.ui.binding.ViewModelItemBinding
import app.ui.binding.WeaponInclineBaseBinding
import by.pellarex.streamvision.ui.base.ParameterDebouncedHandler
import com.yukon.streamvision2.R

/**
 * B is the binding the row's layout produces and T is the item type that can fill it, so each
 * holder takes only items built for its layout.
 */
abstract class SettingsViewHolder<B: ViewDataBinding, T: SettingsItem<B>>(
    val binding: B
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Null until the first bindItem call; rebind does nothing while it stays null.
     */
    var item : T ?= null
        private set

    open fun bindItem(item: T) {
        this.item = item
    }

    @Suppress("UNCHECKED_CAST")
    fun rebind() {
        // Uses the binding made once in the constructor, so every call works on the same views.
        item?.bind(binding as B)
    }

    /**
     * Header row whose layout gets the shared chosenType as its view model once, at inflation.
     */
    class HeaderViewHolder (
        parent: ViewGroup,
        private val onHeaderClicked: ParameterDebouncedHandler<Int>,
        chosenType: ObservableInt
    ) : SettingsViewHolder<ViewModelItemBinding, Header>(
        DataBindingUtil.inflate<ViewModelItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_settings_header,
            parent,
            false
        ).apply { setViewModel(chosenType) }
    ) {
        
        // Set up once per holder; the click reads the item bound at click time, so a recycled
        // holder submits its current item's settingType, and a click before any bind does nothing.
        init {
            binding.container.setOnClickListener {
                item?.apply {
                    onHeaderClicked.submit(settingType)
                }
            }
        }
        
        override fun bindItem(item: Header) {
            super.bindItem(item)
            // Refreshed on every bind because a recycled holder may have shown a different header
            // before.
            binding.arrowView.tag = item.settingType
        }
    }

    /**
     * Each holder from here on inflates its layout without attaching it to parent, since
     * RecyclerView adds the item view itself; this one serves view type 1.
     */
    class StorageViewHolder(parent: ViewGroup): SettingsViewHolder<ProgressBinding, StorageSettingsItem>(
        DataBindingUtil.inflate<ProgressBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_storage_settings,
            parent,
            false
        )
    )

    /**
     * Serves view type 2, the value ProfileSettingsItem declares.
     */
    class ProfileViewHolder(parent: ViewGroup): SettingsViewHolder<RadioGroupBinding3, ProfileSettingsItem>(
        DataBindingUtil.inflate<RadioGroupBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.layout_profile_settings,
            parent,
            false
        )
    )

    class CalibrationViewHolder(parent: ViewGroup): SettingsViewHolder<RadioGroupBinding, ShutterModeBinder>(
        DataBindingUtil.inflate<RadioGroupBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_calibration_settings,
            parent,
            false
        )
    )

    class DateTimeViewHolder(parent: ViewGroup): SettingsViewHolder<DualSwitchBinding, DateTimeSettingsItem>(
        DataBindingUtil.inflate<DualSwitchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_date_time_settings,
            parent,
            false
        )
    )

    class WeaponInclineViewHolder(parent: ViewGroup): SettingsViewHolder<WeaponInclineBaseBinding, GunInclineBinder>(
        DataBindingUtil.inflate<WeaponInclineBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_weapon_incline_settings,
            parent,
            false
        )
    )

    class AutoPowerViewHolder(parent: ViewGroup): SettingsViewHolder<RadioSwitchBinding, AutoPowerBinder>(
        DataBindingUtil.inflate<RadioSwitchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_auto_power_settings,
            parent,
            false
        )
    )

    class UnitsViewHolder(parent: ViewGroup): SettingsViewHolder<RadioGroupBindingBase, UnitsBinder>(
        DataBindingUtil.inflate<RadioGroupBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.layout_units_settings,
            parent,
            false
        )
    )

    class LanguageViewHolder(parent: ViewGroup): SettingsViewHolder<NumberPickerBinding, LanguageItem>(
        DataBindingUtil.inflate<NumberPickerBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_language_settings,
            parent,
            false
        )
    )

    class FormatViewHolder(parent: ViewGroup): SettingsViewHolder<LabelBinding, FormatSettingItem>(
        DataBindingUtil.inflate<LabelBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_format_settings,
            parent,
            false
        )
    )

    class DeveloperViewHolder(parent: ViewGroup): SettingsViewHolder<SwitchesBaseBinding, DeviceSettingsBinder>(
        DataBindingUtil.inflate<SwitchesBaseBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_developer,
            parent,
            false
        )
    )

    class SunlightViewHolder(parent: ViewGroup): SettingsViewHolder<SwitchBinding, SumlightBinder>(
        DataBindingUtil.inflate<SwitchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.layout_sumlight_settings,
            parent,
            false
        )
    )

    /**
     * Serves view type 12, the last numbered branch in SettingsAdapter.onCreateViewHolder.
     */
    class ImageBoostViewHolder(parent: ViewGroup): SettingsViewHolder<SwitchBinding3, ImageBoostItem>(
        DataBindingUtil.inflate<SwitchBinding3>(
            LayoutInflater.from(parent.context),
            R.layout.layout_image_boost_settings,
            parent,
            false
        )
    )
}
