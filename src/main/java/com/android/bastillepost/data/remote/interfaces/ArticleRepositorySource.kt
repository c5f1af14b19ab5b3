/*
 * Contract between the article screens and their data layer. The network-backed methods return a
 * Flow that wraps each result in UiState, and list payloads are unwrapped to ArrayList. The second
 * group works on saved FavArticle rows, addressed by id and type.
 */
package com.android.bastillepost.data.remote.interfaces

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

import kotlinx.coroutines.flow.Flow

interface ArticleRepositorySource {

    suspend fun requestHomeData(): Flow<UiState<HomeData>>
    suspend fun requestHotData(): Flow<UiState<HotData>>
    suspend fun requestBlogs(map: Map<String, Any> = hashMapOf()): Flow<UiState<ArrayList<Blogger>>>
    /**
     * Takes only a numeric id, whereas ArticleApi.fetchArticle needs a full URL.
     */
    suspend fun requestArticleDetail(id: Int): Flow<UiState<Article>>
    suspend fun requestTopMenus(): Flow<UiState<ArrayList<Menu>>>
    suspend fun requestCategoryPosts(map: Map<String, Any> = hashMapOf()): Flow<UiState<CategoryPosts>>
    suspend fun requestAuthor(id: Int): Flow<UiState<Author>>
    suspend fun requestAuthorArticles(map: Map<String, Any> = hashMapOf()): Flow<UiState<ArrayList<Article>>>
    /**
     * Unlike the other map-taking methods, this one has no default, so callers must always supply
     * the POST body.
     */
    suspend fun counterArticle(map: Map<String, Any>): Flow<UiState<Any>>
    suspend fun requestSearchKeywords(): Flow<UiState<ArrayList<SearchKeyword>>>
    suspend fun requestSearchArticles(map: Map<String, Any> = hashMapOf()): Flow<UiState<SearchData>>


    /**
     * getArticle and deleteArticle address a row by id and type together; deleteArticlesByType
     * removes all saved rows of one type.
     */
    suspend fun deleteArticlesByType(type: Int): Flow<Unit>
    suspend fun insertArticle(article: FavArticle): Flow<Unit>
    suspend fun deleteArticle(id: Int, type: Int): Flow<Unit>
    /**
     * A null value means no saved article matches that id and type pair.
     */
    suspend fun getArticle(id: Int, type: Int): Flow<FavArticle?>
    suspend fun getAllArticles(): Flow<List<FavArticle>>
}
