/*
 * A directory path with its entries, each dated, sized and optionally named.
 */
package by.pellarex.connection.device

import java.util.Date

data class FilesResponse(val curdir: String, val filelist: List<File>) {
    class File(
        val date: Date,
        val size: Long,
        val folder: String? = null,
        val file: String? = null
    )
}
