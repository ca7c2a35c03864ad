/*
 * Models one news list entry that Moshi decodes from snake_case JSON keys, with nested media
 * items, a short preview body and an optional preview image URL.
 */
package by.pellarex.news.api.data

import com.squareup.moshi.Json
import java.util.Date

data class ApiNews(
    val id: String,
    val title: String,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "media_items")
    val mediaItems: List<ApiMediaItem>,
    @Json(name = "preview_body")
    val previewBody: String,
    val priority: Int,
    @Json(name = "news_preview_image")
    val previewUrl: String?
)
