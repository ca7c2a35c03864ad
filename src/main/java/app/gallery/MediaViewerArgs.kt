/*
 * Immutable value holder grouping two repository types, device serials, a file type filter and a
 * metadata id.
 */
package app.gallery

import by.pellarex.files.FileRepository
import by.pellarex.files.db.FileType

data class MediaViewerArgs(
    val repository: FileRepository.TYPE,
    val devicesSerials: List<String>,
    val filter: FileType,
    val metadataId: String,
    val source : FileRepository.TYPE
)
