/*
 * Models a full news item decoded by Moshi, with the same id, title, date and media as ApiNews
 * plus the complete body.
 */
package by.pellarex.news.api.data

import com.squareup.moshi.Json
import java.util.Date

data class DetailedApiNews(
    val id: String,
    val title: String,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "media_items")
    val mediaItems: List<ApiMediaItem>,
    @Json(name = "body")
    val body: String
)
