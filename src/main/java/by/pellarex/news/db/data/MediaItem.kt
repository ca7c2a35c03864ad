package by.pellarex.news.db.data

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

/**
 * Linked to its news item by newsId, and deleted with it; sortOrder defaults to 0.
 */
@Entity(
    tableName = "media_items", primaryKeys = ["newsId", "sourceUrl"],
    foreignKeys = [
        ForeignKey(
            entity = NewsInfo::class, parentColumns = ["id"], childColumns = ["newsId"],
            onDelete = ForeignKey.CASCADE
        )
    ],
    indices = [Index(value = ["newsId"])]
)
data class MediaItem(
    val newsId: String,
    val previewUrl: String,
    val sourceUrl: String,
    val sourceType: MediaType,
    val sortOrder: Int = 0,
    val isPreview: Boolean
)
