/*
 * Room row for one news item, whose preview property turns the HTML in previewBody into plain
 * text.
 */
package by.pellarex.news.db.data

import androidx.core.text.HtmlCompat
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * News entity
 */
@Entity(tableName = "news")
data class NewsInfo(
    @PrimaryKey
    val id: String,
    val title: String,
    val createdAt: Date,
    val previewBody: String,
    val body: String?,
    val priority: Int,
    val previewUrl: String?
 ){

     /**
      * Parsed again on every access, and the markup is dropped, leaving only the text.
      */
     val preview: String
         get() = HtmlCompat.fromHtml(previewBody, 63).toString()
 }
