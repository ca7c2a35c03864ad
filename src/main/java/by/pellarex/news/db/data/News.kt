package by.pellarex.news.db.data

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.ExperimentalStdlibApi

/**
 * News item and its media items
 */
data class News(
    val info: NewsInfo,
    val mediaItems: List<MediaItem>,
){

    /**
     * Formats createdAt in the default locale and time zone as two digits, e.g. "05".
     */
    val dayOfCreation: String
        get() = SimpleDateFormat("dd", Locale.getDefault()).format(info.createdAt)

    @ExperimentalStdlibApi
    val monthOfCreation: String
        get() {
            val month = SimpleDateFormat("LLL", Locale.getDefault()).format(info.createdAt)
            // Abbreviations longer than three characters are cut, e.g. "sept." becomes "Sep".
            return (if(month.length > 3) month.substring(0, 3) else month)
                .capitalize(Locale.getDefault())
        }

    val yearOfCreation: String
        get() = SimpleDateFormat("yyyy", Locale.getDefault()).format(info.createdAt)
}
