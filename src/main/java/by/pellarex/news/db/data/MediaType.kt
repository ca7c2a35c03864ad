/*
 * Media kinds; Moshi maps the JSON names "video" and "image" onto them.
 */
package by.pellarex.news.db.data

import com.squareup.moshi.Json

enum class MediaType {
    @Json(name = "video")
    VIDEO,
    @Json(name = "image")
    PHOTO,
    UNKNOWN
}
