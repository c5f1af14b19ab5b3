/*
 * Serves as the article data layer, keeping favourite articles in a local store through ArticleDao
 * and fetching remote content through an ArticleApi built from the injected Retrofit. Every remote
 * request goes through one of two processCall overloads, which return either the unwrapped payload
 * or an Int error code. Each public request method checks for Int to build UiState.Error, and
 * otherwise casts the payload to its expected type and returns UiState.Success. Several of these
 * methods log a GA page impression before returning, and only on the success path.
 */
package com.android.bastillepost.data.remote.service

import com.android.bastillepost.data.HttpResponse
import com.android.bastillepost.data.ResponseCode
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.database.dao.ArticleDao
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.ArticleDetail
import com.android.bastillepost.data.dto.article.Author
import com.android.bastillepost.data.dto.article.AuthorArticleData
import com.android.bastillepost.data.dto.article.AuthorData
import com.android.bastillepost.data.dto.article.Blogger
import com.android.bastillepost.data.dto.article.BloggerData
import com.android.bastillepost.data.dto.article.CategoryPosts
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.dto.article.GAInfo
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.dto.article.HotData
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.article.SearchData
import com.android.bastillepost.data.dto.article.SearchKeyword
import com.android.bastillepost.data.dto.article.SearchKeywords
import com.android.bastillepost.data.dto.article.TopMenu
import com.android.bastillepost.data.remote.api.ArticleApi
import com.android.bastillepost.utils.GAUtil
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.NetworkConnectivity
import java.io.IOException
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

class ArticleRemoteService @Inject constructor(
    private val retrofit: Retrofit,
    private val articleDao: ArticleDao,
    private val networkConnectivity: NetworkConnectivity
) {

    /**
     * Created once when the service is constructed, and shared by every remote request below.
     */
    private var service: ArticleApi = retrofit.create(ArticleApi::class.java)

    suspend fun getArticle(id: Int, type: Int): FavArticle?{
        return articleDao.find(id, type)
    }

    suspend fun insertArticle(article: FavArticle){
        article.apply {
            // The article is skipped when a row with the same id and type already exists, so
            // repeated inserts of one favourite keep a single stored row.
            if (getArticle(id, type) == null) {
                articleDao.insert(article)
            }
        }
    }

    suspend fun deleteArticle(id: Int, type: Int){
        articleDao.delete(id, type)
    }

    suspend fun deleteArticlesByType(type: Int){
        articleDao.deleteByType(type)
    }

    suspend fun getAllArticles(): List<FavArticle>{
        return articleDao.getAll()
    }

    suspend fun requestTopMenus(): UiState<ArrayList<Menu>> {
        // processCall returns an Int only on failure, so any other value is the unwrapped envelope
        // data for this endpoint.
        when (val response = processCall<TopMenu>(service::fetchTopMenu)) {
            is Int -> return UiState.Error(response)
            else -> return UiState.Success((response as TopMenu).menus)
        }
    }

    suspend fun requestHomeData(): UiState<HomeData> {
        val param = HashMap<String, Any>()
        // Every home request carries ext_article set to "1"; no other parameters are sent.
        param["ext_article"] = "1"
        when (val response = processCall<HomeData>(service::fetchHomeData, param)) {
            is Int -> return UiState.Error(response)
            else -> return UiState.Success(response as HomeData)
        }
    }

    suspend fun requestHotData(): UiState<HotData> {
        when (val response = processCall<HotData>(service::fetchHotData)) {
            is Int -> return UiState.Error(response)
            else -> {
                // The impression is logged from the response's own gaInfo, after the error case
                // has been ruled out.
                val hotData = response as HotData
                //GA
                GAUtil.pageImpression(hotData.gaInfo)
                return UiState.Success(hotData)
            }
        }
    }

    suspend fun requestBlogs(request: Map<String, Any> = HashMap()): UiState<ArrayList<Blogger>> {
        when (val response = processCall<BloggerData>(service::fetchBlogData, request)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as BloggerData
                //GA
                GAUtil.pageImpression(data.gaInfo)
                // Only the bloggers list reaches the caller; gaInfo is consumed here for the
                // impression.
                return UiState.Success(data.bloggers)
            }
        }
    }

    suspend fun requestAuthorArticles(request: Map<String, Any> = HashMap()): UiState<ArrayList<Article>> {
        when (val response = processCall<AuthorArticleData>(service::fetchAuthorArticles, request)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as AuthorArticleData
                return UiState.Success(data.posts)
            }
        }
    }

    suspend fun requestAuthor(id: Int): UiState<Author> {
        val baseUrl = LanguageUtil.getBaseUrl() + "api/v1/author/"
        // The String overload of processCall is used, so the full URL is passed in; for id 42 it
        // becomes the language base URL followed by "api/v1/author/42".
        when (val response = processCall<AuthorData>(service::fetchAuthor, baseUrl + id)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as AuthorData
                //GA
                GAUtil.pageImpression(data.gaInfo)
                return UiState.Success(data.author)
            }
        }
    }

    suspend fun requestCategoryPosts(request: Map<String, Any> = HashMap()): UiState<CategoryPosts> {
        // Unlike blogs or author articles, the whole CategoryPosts object is returned, so callers
        // keep its gaInfo and other fields.
        when (val response = processCall<CategoryPosts>(service::fetchCategoryPosts, request)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as CategoryPosts
                //GA
                GAUtil.pageImpression(data.gaInfo)
                return UiState.Success(data)
            }
        }
    }

    suspend fun counterArticle(request: Map<String, Any>): UiState<Any> {
        when (val response = processCall<Any>(service::counterArticle, request)) {
            is Int -> return UiState.Error(response)
            else -> {
                // The response body is discarded; a successful call only yields an empty string so
                // callers can tell success from an error code.
                return UiState.Success("")
            }
        }
    }

    suspend fun requestArticleDetail(id: Int): UiState<Article> {
        val baseUrl = LanguageUtil.getBaseUrl() + "api/v1/post/"
        when (val response = processCall<ArticleDetail>(service::fetchArticle, baseUrl + id)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as ArticleDetail
                // When gaInfo is absent, no impression is logged and popupAD is not copied, but
                // the post is still returned as success.
                if (data.gaInfo != null) {
                    //GA
                    GAUtil.pageImpression(data.gaInfo)
                    if (data.post.nextPost != null) {
                        // The second impression uses the next post's title together with the
                        // current post's section and source.
                        val gainfo = GAInfo()
                        gainfo.title = data.post.nextPost.title
                        gainfo.section = data.gaInfo.section
                        gainfo.source = data.gaInfo.source
                        GAUtil.pageImpression(gainfo)
                    }
                    //set popupAD
                    data.post.popupAD = data.popupAD
                }
                return UiState.Success(data.post)
            }
        }
    }

    suspend fun requestSearchKeywords(): UiState<ArrayList<SearchKeyword>> {
        when (val response = processCall<SearchKeywords>(service::fetchSearchKeywords)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as SearchKeywords
                // Only the keywords list is returned; this endpoint logs no impression.
                return UiState.Success(data.keywords)
            }
        }
    }

    suspend fun requestSearchArticles(request: Map<String, Any> = HashMap()): UiState<SearchData> {
        when (val response = processCall<SearchData>(service::fetchSearchData, request)) {
            is Int -> return UiState.Error(response)
            else -> {
                val data = response as SearchData
                GAUtil.pageImpression(data.gaInfo)
                return UiState.Success(data)
            }
        }
    }

    /**
     * Overload for endpoints addressed by a full URL. The connectivity check comes first, so no
     * call is made while offline and NET_ERROR's code is returned instead.
     */
    private suspend fun <T> processCall(responseCall: suspend (String) -> Response<*>, url: String): Any? {
        if (!networkConnectivity.isConnected()) {
            return ResponseCode.NET_ERROR.code
        }

        return try {
            val response = responseCall(url)
            // The HTTP status is read before checking for success, so a non-2xx response returns
            // that status (for example 404) as the error code.
            val errorCode = response.code()
            if (response.isSuccessful) {
                // The cast is unchecked because T is erased at runtime, so a type mismatch in data
                // surfaces only at the caller's cast.
                val result = response.body() as HttpResponse<T>
                // return response body only if ResponseCode is Success
                if (result.code == ResponseCode.SUCCESS.code) result.data else result.code
            } else {
                errorCode
            }
        } catch (e: IOException) {
            // Only IOException, such as a dropped connection or timeout, is mapped to NET_ERROR;
            // any other exception propagates to the caller.
            return ResponseCode.NET_ERROR.code
        }
    }

    /**
     * Same flow as the URL overload, but for endpoints that take a parameter map, which defaults
     * to empty for requests sent without parameters.
     */
    private suspend fun <T> processCall(responseCall: suspend (Map<String, Any>) -> Response<*>, request: Map<String, Any> = HashMap()): Any? {
        if (!networkConnectivity.isConnected()) {
            return ResponseCode.NET_ERROR.code
        }

        return try {
            val response = responseCall(request)
            val errorCode = response.code()
            if (response.isSuccessful) {
                // The envelope is unwrapped the same way as in the URL overload, so both overloads
                // produce identical success and error values.
                val result = response.body() as HttpResponse<T>
                // return response body only if ResponseCode is Success
                if (result.code == ResponseCode.SUCCESS.code) result.data else result.code
            } else {
                errorCode
            }
        } catch (e: IOException) {
            return ResponseCode.NET_ERROR.code
        }
    }
}
