/*
 * Pairs each device connection state with collapsed and expanded text styles and a title string;
 * only the last-connection case also carries a date string.
 */
package app.ui.devicedetail

import com.yukon.streamvision2.R

sealed class ConnectionStatus(val collapsedStyle: Int, val expandedStyle: Int, val titleRes: Int) {
	object Connected : ConnectionStatus(
		R.style.CollapsedSubTitleTextAppearance,
		R.style.ExpandedSubTitleTextAppearance,
		R.string.settings_devices_connected
	)

	data class LastConnection(val lastConnectionDateString: String) : ConnectionStatus(
		R.style.CollapsedSubTitleTextAppearanceGray,
		R.style.ExpandedSubTitleTextAppearanceGray,
		R.string.devices_viewfinder_launch_last_connect
	)
}
