/*
 * Immutable gallery screen state; as a data class it gets field-wise equals and copy() for
 * producing updated states.
 */
package app.cloud.ui

import by.pellarex.devices.db.DeviceView
import by.pellarex.files.db.FileType

data class GalleryState(
    val fileType: FileType,
    val isSelectionEnabled: Boolean,
    val orientation: Int,
    val devices: List<DeviceView>,
    val isFirstLoad: Boolean,
    val toolbarSubtitleResId: Int,
    val toolbarTitleResId: Int
)
