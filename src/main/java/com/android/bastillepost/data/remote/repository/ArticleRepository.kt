/*
 * Wraps every call on the remote service in a cold Flow that emits that call's single result,
 * running it on the injected dispatcher. Building a flow does no work: the service call runs only
 * when the flow is collected, and it runs again on each new collection. The methods share no state
 * beyond the two constructor dependencies, so they can be called in any order.
 */
package com.android.bastillepost.data.remote.repository

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.Author
import com.android.bastillepost.data.dto.article.Blogger
import com.android.bastillepost.data.dto.article.CategoryPosts
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.dto.article.HotData
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.dto.article.SearchData
import com.android.bastillepost.data.dto.article.SearchKeyword
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.data.remote.service.ArticleRemoteService

import java.util.ArrayList

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Holds no cache or mutable fields. All results come straight from articleRemoteService, and
 * ioDispatcher only decides which thread the upstream call runs on.
 */
class ArticleRepository @Inject constructor(
    private val articleRemoteService: ArticleRemoteService,
    private val ioDispatcher: CoroutineContext
) : ArticleRepositorySource {

    /**
     * The suspend modifier is not needed to create the flow. The request happens later, inside the
     * flow block, when a collector starts.
     */
    override suspend fun requestTopMenus(): Flow<UiState<ArrayList<Menu>>> =
        flow {
            emit(articleRemoteService.requestTopMenus())
        }.flowOn(ioDispatcher)

    /**
     * The map is passed to the service unchanged. Its keys and value types are whatever the
     * service expects, and nothing is validated here.
     */
    override suspend fun counterArticle(map: Map<String, Any>): Flow<UiState<Any>> =
        flow {
            emit(articleRemoteService.counterArticle(map))
        }.flowOn(ioDispatcher)

    override suspend fun requestArticleDetail(id: Int): Flow<UiState<Article>> =
        flow {
            emit(articleRemoteService.requestArticleDetail(id))
        }.flowOn(ioDispatcher)

    override suspend fun requestHomeData(): Flow<UiState<HomeData>> =
        flow {
            emit(articleRemoteService.requestHomeData())
        }.flowOn(ioDispatcher)

    override suspend fun requestHotData(): Flow<UiState<HotData>> =
        flow {
            emit(articleRemoteService.requestHotData())
        }.flowOn(ioDispatcher)

    override suspend fun requestBlogs(map: Map<String, Any>): Flow<UiState<ArrayList<Blogger>>> =
        flow {
            emit(articleRemoteService.requestBlogs(map))
        }.flowOn(ioDispatcher)

    override suspend fun requestAuthorArticles(map: Map<String, Any>): Flow<UiState<ArrayList<Article>>> =
        flow {
            emit(articleRemoteService.requestAuthorArticles(map))
        }.flowOn(ioDispatcher)

    override suspend fun requestAuthor(id: Int): Flow<UiState<Author>> =
        flow {
            emit(articleRemoteService.requestAuthor(id))
        }.flowOn(ioDispatcher)

    override suspend fun requestCategoryPosts(map: Map<String, Any>): Flow<UiState<CategoryPosts>> =
        flow {
            emit(articleRemoteService.requestCategoryPosts(map))
        }.flowOn(ioDispatcher)

    override suspend fun requestSearchKeywords(): Flow<UiState<ArrayList<SearchKeyword>>> =
        flow {
            emit(articleRemoteService.requestSearchKeywords())
        }.flowOn(ioDispatcher)

    override suspend fun requestSearchArticles(map: Map<String, Any>): Flow<UiState<SearchData>> =
        flow {
            emit(articleRemoteService.requestSearchArticles(map))
        }.flowOn(ioDispatcher)

    /**
     * Emits exactly one value, which can be null, so collectors must handle the null case.
     */
    override suspend fun getArticle(id: Int, type: Int): Flow<FavArticle?> =
        flow {
            emit(articleRemoteService.getArticle(id, type))
        }.flowOn(ioDispatcher)

    /**
     * Emits Unit once the insert call returns. Calling this method without collecting the flow
     * inserts nothing.
     */
    override suspend fun insertArticle(article: FavArticle): Flow<Unit> =
        flow {
            emit(articleRemoteService.insertArticle(article))
        }.flowOn(ioDispatcher)

    /**
     * Like the insert, the delete runs only on collection, and collecting the same flow twice
     * issues the delete twice.
     */
    override suspend fun deleteArticle(id: Int, type: Int): Flow<Unit> =
        flow {
            emit(articleRemoteService.deleteArticle(id, type))
        }.flowOn(ioDispatcher)

    /**
     * Same deferred behaviour as deleteArticle, but for every entry of the given type.
     */
    override suspend fun deleteArticlesByType(type: Int): Flow<Unit> =
        flow {
            emit(articleRemoteService.deleteArticlesByType(type))
        }.flowOn(ioDispatcher)

    override suspend fun getAllArticles(): Flow<List<FavArticle>> =
        flow {
            // Emits the whole list once. The flow does not keep emitting when the stored articles
            // change afterwards.
            emit(articleRemoteService.getAllArticles())
        }.flowOn(ioDispatcher)
}
