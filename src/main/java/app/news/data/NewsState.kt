/*
 * Models a news screen's state: loading, or a result holding either the news or a possibly null
 * error.
 */
package app.news.data

import by.pellarex.news.db.data.News

sealed class NewsState {
    object Loading : NewsState()

    sealed class NewsResult : NewsState() {
        data class Success(val news: News) : NewsResult()

        data class Error(val exception: Throwable?) : NewsResult()
    }
}
