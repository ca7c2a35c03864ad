/*
 * Declares the Retrofit endpoints for the news feed: a paged list fetched by offset and limit, and
 * one detailed item fetched by id.
 */
package app.news.api

import by.pellarex.news.api.data.ApiNews
import by.pellarex.news.api.data.DetailedApiNews
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {
    @GET("/news")
    suspend fun getNewsList(@Query("offset") offset: Int, @Query("limit") limit: Int): Response<List<ApiNews>>

    /**
     * Returns the body directly, so a failed HTTP call surfaces as an exception instead of a
     * Response.
     */
    @GET("/news/{id}")
    suspend fun getNewsDetail(@Path("id") id: String): DetailedApiNews
}
