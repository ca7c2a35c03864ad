/*
 * Holds one media entry that Moshi decodes from snake_case JSON keys; sourceType uses the database
 * MediaType enum, and sortOrder may be missing.
 */
package by.pellarex.news.api.data

import by.pellarex.news.db.data.MediaType
import com.squareup.moshi.Json

data class ApiMediaItem(
    @Json(name = "preview_url")
    val previewUrl: String,
    @Json(name = "source_url")
    val sourceUrl: String,
    @Json(name = "source_type")
    val sourceType: MediaType,
    @Json(name = "sort_order")
    val sortOrder: Int?,
    @Json(name = "is_preview")
    val isPreview: Boolean
)
