/*
 * Exposes two LiveData streams, one for an author's articles and one for the author, filled from
 * ArticleRepositorySource. Each request first posts Loading, then collects the repository flow in
 * viewModelScope and forwards every emitted UiState to the matching mutable field. Observers see
 * only the read-only getters.
 */
package com.android.bastillepost.ui.component.main.author

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.Author
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

class AuthorViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {

    private val _articlesUiStatus : MutableLiveData<UiState<ArrayList<Article>>> = MutableLiveData()
    val articlesUiStatus: LiveData<UiState<ArrayList<Article>>> get() = _articlesUiStatus

    private val _authorUiStatus : MutableLiveData<UiState<Author>> = MutableLiveData()
    val authorUiStatus: LiveData<UiState<Author>> get() = _authorUiStatus

    /**
     * request author articles from repository
     */
    fun getArticles(map: Map<String, Any>) {
        // Loading is set synchronously, before the coroutine starts, so observers see it ahead of
        // any result; setValue requires the main thread.
        _articlesUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            // Collection runs until the flow completes or viewModelScope is cancelled when the
            // ViewModel is cleared.
            articleRepository.requestAuthorArticles(map).collect { _articlesUiStatus.value = it }
        }
    }

    /**
     * request author from repository
     */
    fun getAuthor(id: Int) {
        _authorUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestAuthor(id).collect { _authorUiStatus.value = it }
        }
    }
}
