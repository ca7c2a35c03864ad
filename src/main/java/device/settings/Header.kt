/*
 * Header row for a settings section that binds an icon and a title resource; its equality depends
 * only on settingType.
 */
package device.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.ViewModelItemBinding
import by.pellarex.connection.device.parameters.Parameter

data class Header(
    @DrawableRes private val iconRes: Int,
    @StringRes private val titleRes: Int,
    val settingType: Int,
    val parameters: List<Parameter> = emptyList()
) : SettingsItem<ViewModelItemBinding>() {

    override val viewType: Int = 0

    override fun bind(binding: ViewModelItemBinding) {
        binding.arrowView.setImageResource(iconRes)
        binding.titleView.setText(titleRes)
    }

    /**
     * Two Headers with the same settingType are equal even when their icons, titles or parameters
     * differ, and hashCode returns settingType so that equal Headers hash alike.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Header) other.settingType == this.settingType else super.equals(other)

    override fun hashCode(): Int = settingType
}
