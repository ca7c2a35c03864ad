/*
 * Base type for a settings row: viewType chooses the holder and bind fills that holder's binding.
 * Two items are equal, and hash alike, exactly when their viewType values match.
 */
package device.settings

import android.content.res.Configuration
import androidx.databinding.ViewDataBinding

abstract class SettingsItem<B: ViewDataBinding>() {
    abstract val viewType: Int

    abstract fun bind(binding: B)
    open fun onConfigurationChanged(newConfig: Configuration) {}

    override fun equals(other: Any?): Boolean {
        if (other is SettingsItem<*>) {
            return viewType == other.viewType
        }
        return super.equals(other)
    }

    override fun hashCode(): Int = viewType
}
