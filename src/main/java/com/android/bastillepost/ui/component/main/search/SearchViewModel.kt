/*
 * Fetches search keywords and search results from the article repository and publishes each as a
 * UiState through read-only LiveData. Each request first sets Loading, then collects the
 * repository's flow in viewModelScope, so the collection ends when the view model is cleared. The
 * two streams share no state. Calling either method again starts another collection that writes to
 * the same LiveData.
 */
package com.android.bastillepost.ui.component.main.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.SearchData
import com.android.bastillepost.data.dto.article.SearchKeyword
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {

    /**
     * The mutable holder is private, and observers see it only through the LiveData getter below.
     */
    private val _searchKeywordsUiStatus = MutableLiveData<UiState<ArrayList<SearchKeyword>>>()
    val searchKeywordsUiStatus: LiveData<UiState<ArrayList<SearchKeyword>>>
        get() = _searchKeywordsUiStatus

    private val _searchResultUiStatus = MutableLiveData<UiState<SearchData>>()
    val searchResultUiStatus: LiveData<UiState<SearchData>>
        get() = _searchResultUiStatus

    /**
     * Loading is set before the request; each emitted state then replaces it.
     */
    fun getSearchKeywords() {
        _searchKeywordsUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestSearchKeywords().collect {
                // setValue is allowed here because viewModelScope runs on the main dispatcher, and
                // the flow's values arrive in the collector's context.
                _searchKeywordsUiStatus.value = it
            }
        }
    }

    /**
     * map is passed to the repository unchanged as the search query parameters.
     */
    fun searchArticle(map: Map<String, Any>) {
        _searchResultUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestSearchArticles(map).collect {
                _searchResultUiStatus.value = it
            }
        }
    }
}
