/*
 * Declares the Retrofit endpoints for article content: home, hot and blogger feeds, menus,
 * category and author listings, search, and a view-counter POST. Each call is a suspend function
 * that returns the raw Response, so HTTP error codes come back as values rather than exceptions.
 * Each body is the shared HttpResponse envelope around a nullable payload. Filters and paging are
 * passed in as maps, which default to empty, so calling with no arguments sends no query
 * parameters.
 */
package com.android.bastillepost.data.remote.api

import com.android.bastillepost.data.HttpResponse
import com.android.bastillepost.data.dto.article.ArticleDetail
import com.android.bastillepost.data.dto.article.AuthorArticleData
import com.android.bastillepost.data.dto.article.AuthorData
import com.android.bastillepost.data.dto.article.BloggerData
import com.android.bastillepost.data.dto.article.CategoryPosts
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.dto.article.HotData
import com.android.bastillepost.data.dto.article.SearchData
import com.android.bastillepost.data.dto.article.SearchKeywords
import com.android.bastillepost.data.dto.article.TopMenu

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Stops Kotlin from emitting wildcard types for the Map<String, Any> parameters, so Retrofit sees
 * plain Map<String, Object> in the method signatures.
 */
@JvmSuppressWildcards
interface ArticleApi {

    @GET("api/v1/home")
    suspend fun fetchHomeData(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<HomeData?>>

    @GET("api/v1/hot")
    suspend fun fetchHotData(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<HotData?>>

    @GET("api/v1/bloggers")
    suspend fun fetchBlogData(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<BloggerData?>>

    /**
     * No path here: the URL given with each call is used as is, resolved against the base URL if
     * it is relative.
     */
    @GET
    suspend fun fetchArticle(@Url url:String): Response<HttpResponse<ArticleDetail?>>

    @GET("api/v1/mobile-top-menus")
    suspend fun fetchTopMenu(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<TopMenu?>>

    @GET("api/v1/category/posts")
    suspend fun fetchCategoryPosts(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<CategoryPosts?>>

    @GET
    suspend fun fetchAuthor(@Url url: String): Response<HttpResponse<AuthorData?>>

    @GET("api/v1/author/posts")
    suspend fun fetchAuthorArticles(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<AuthorArticleData?>>

    /**
     * The map is sent as the POST body and serialized by the configured converter, not sent as
     * query parameters.
     */
    @POST("api/v1/posts/counter")
    suspend fun counterArticle(@Body map: Map<String, Any> = hashMapOf()): Response<HttpResponse<Any?>>

    @GET("api/v1/posts/search/keywords")
    suspend fun fetchSearchKeywords(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<SearchKeywords?>>

    @GET("api/v1/posts/search")
    suspend fun fetchSearchData(@QueryMap map: Map<String, Any> = hashMapOf()): Response<HttpResponse<SearchData?>>

}
