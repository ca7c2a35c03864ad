package by.pellarex.news.db.data

/**
 * Linked to its news item by newsId; sortOrder defaults to 0.
 */
data class MediaItem(
    val newsId: String,
    val previewUrl: String,
    val sourceUrl: String,
    val sourceType: MediaType,
    val sortOrder: Int = 0,
    val isPreview: Boolean
)
