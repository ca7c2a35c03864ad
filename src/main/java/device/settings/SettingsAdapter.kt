/*
 * RecyclerView adapter for the device settings list, whose items are kept in an AsyncListDiffer,
 * so submitList diffs each new list with the given item callback. getItemViewType takes each
 * item's viewType, and onCreateViewHolder maps that number to a holder class; any unknown number
 * falls back to a header holder. Binding happens in two steps. onBindViewHolder only stores the
 * item in its holder, and the item fills the holder's views each time the holder is attached to
 * the window.
 */
package device.settings

import android.content.res.Configuration
import android.view.ViewGroup
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import by.pellarex.streamvision.ui.base.ParameterDebouncedHandler

class SettingsAdapter(
    diffItemCallback: DiffUtil.ItemCallback<SettingsItem<*>>,
    private val onHeaderClicked: ParameterDebouncedHandler<Int>,
    val chosenType: ObservableInt
) : RecyclerView.Adapter<SettingsViewHolder<*, SettingsItem<*>>>() {
    /**
     * Source for every count, type and bind lookup below; new lists come in through submitList.
     */
    val differ: AsyncListDiffer<SettingsItem<*>> = AsyncListDiffer(this, diffItemCallback)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder<*, SettingsItem<*>> =
        when (viewType) {
            0 -> SettingsViewHolder.HeaderViewHolder(
                parent,
                onHeaderClicked,
                chosenType
            )
            1 -> SettingsViewHolder.StorageViewHolder(parent)
            2 -> SettingsViewHolder.ProfileViewHolder(parent)
            3 -> SettingsViewHolder.CalibrationViewHolder(parent)
            4 -> SettingsViewHolder.DateTimeViewHolder(parent)
            5 -> SettingsViewHolder.WeaponInclineViewHolder(parent)
            6 -> SettingsViewHolder.AutoPowerViewHolder(parent)
            7 -> SettingsViewHolder.UnitsViewHolder(parent)
            8 -> SettingsViewHolder.LanguageViewHolder(parent)
            9 -> SettingsViewHolder.FormatViewHolder(parent)
            10 -> SettingsViewHolder.DeveloperViewHolder(parent)
            11 -> SettingsViewHolder.SunlightViewHolder(parent)
            12 -> SettingsViewHolder.ImageBoostViewHolder(parent)
            else -> SettingsViewHolder.HeaderViewHolder(
                parent,
                onHeaderClicked,
                chosenType
            )
        } as SettingsViewHolder<*, SettingsItem<*>>


    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: SettingsViewHolder<*, SettingsItem<*>>, position: Int) {
        val item = differ.currentList[position]
        (holder as SettingsViewHolder<*, SettingsItem<*>>).bindItem(item)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: SettingsViewHolder<*, SettingsItem<*>>) {
        super.onViewAttachedToWindow(holder)
        // This runs SettingsItem.bind again on every attach, so an item's bind must cope with
        // running many times on the same binding.
        holder.rebind()
    }

    override fun getItemCount() = differ.currentList.size

    override fun getItemViewType(position: Int) = differ.currentList[position].viewType

    fun submitList(newList: List<SettingsItem<*>>) {
        differ.submitList(newList)
    }

    /**
     * Forwards a configuration change to every item in the current list, whether or not it is on
     * screen.
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        differ.currentList.forEach { settingItem ->
            settingItem.onConfigurationChanged(newConfig)
        }
    }
}
