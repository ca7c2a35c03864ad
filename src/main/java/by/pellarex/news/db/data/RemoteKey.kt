package by.pellarex.news.db.data

/**
 * nextPage may be null; id defaults to 0 when not given.
 */
data class RemoteKey(
    val nextPage: Int?,
    val id: Int = 0
)
