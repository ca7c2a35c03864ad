/*
 * Room relation that joins one news row with its media rows by newsId, and derives day, month and
 * year strings from the creation time in the device locale.
 */
package by.pellarex.news.db.data

import androidx.room.Embedded
import androidx.room.Relation
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.ExperimentalStdlibApi

/**
 * News item and its media items
 */
data class News(
    @Embedded
    val info: NewsInfo,
    @Relation(parentColumn = "id", entityColumn = "newsId")
    val mediaItems: List<MediaItem>,
){

    val dayOfCreation: String
        get() = SimpleDateFormat("dd", Locale.getDefault()).format(info.createdAt)

    @ExperimentalStdlibApi
    val monthOfCreation: String
        get() {
            // LLL gives the standalone month abbreviation, which is cut to three characters and
            // capitalized, so "sept." becomes "Sep".
            val month = SimpleDateFormat("LLL", Locale.getDefault()).format(info.createdAt)
            return (if(month.length > 3) month.substring(0, 3) else month)
                .capitalize(Locale.getDefault())
        }

    val yearOfCreation: String
        get() = SimpleDateFormat("yyyy", Locale.getDefault()).format(info.createdAt)
}
