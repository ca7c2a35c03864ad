package app.news.api

import by.pellarex.news.api.data.ApiNews
import by.pellarex.news.api.data.DetailedApiNews
import p.a0.f_2
import p.a0.s
import p.t

interface NewsApi {
    /**
     * The list is paged by offset and limit; details are fetched by id.
     */
    @f_2("/news")
    suspend fun getNewsList(@p.a0.t("offset") offset: Int, @p.a0.t("limit") limit: Int): t<List<ApiNews>>

    @f_2("/news/{id}")
    suspend fun getNewsDetail(@s("id") id: String): DetailedApiNews
}
