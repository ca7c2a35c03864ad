package by.pellarex.news.db.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * nextPage may be null; id 0 lets the database assign one. type names the list the key pages
 * ("news").
 */
@Entity(tableName = "remote_key")
data class RemoteKey(
    val nextPage: Int?,
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val type: String = "news"
)
