/*
 * Holds the article-detail screen's state as LiveData, filled from repository flows that are
 * collected in viewModelScope. getArticleDetail posts Loading first and then passes on each
 * UiState the repository emits. getArticle turns a null result into an empty FavArticle, so each
 * emission gives observers a non-null value. counterArticle, insertArticle and deleteArticle
 * collect only to run their flows and ignore what they emit. View clicks go to a listener set
 * through setListener and are dropped while none is set.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.view.ViewGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import com.android.bastillepost.ui.component.main.article.ArticleContentItemListener
import com.google.android.exoplayer2.ui.StyledPlayerView

import javax.inject.Inject

import kotlinx.coroutines.launch

class ArticleDetailViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {
    /**
     * Stays null until setListener is called, and the click handlers below do nothing until then.
     */
    private var listener: ArticleContentItemListener? = null

    private val _articleUiState = MutableLiveData<UiState<Article>>()
    val articleUiState: LiveData<UiState<Article>>
        get() = _articleUiState

    private val _favArticle = MutableLiveData<FavArticle>()
    val favArticle: LiveData<FavArticle>
        get() = _favArticle

    fun setListener(listener: ArticleContentItemListener) {
        this.listener = listener
    }

    fun getArticleDetail(id: Int) {
        // This is set right away, before the coroutine runs, so observers see Loading before any
        // result from the repository.
        _articleUiState.value = UiState.Loading()
        viewModelScope.launch {
            // Each call starts its own collector, and earlier collectors are not cancelled.
            articleRepository.requestArticleDetail(id).collect {
                _articleUiState.value = it
            }
        }
    }

    fun counterArticle(map: Map<String, Any>) {
        viewModelScope.launch {
            // The empty collect still subscribes to the flow, so the repository call runs while
            // its emissions are ignored.
            articleRepository.counterArticle(map).collect {

            }
        }
    }

    fun getArticle(id: Int, type: Int) {
        viewModelScope.launch {
            articleRepository.getArticle(id, type).collect {
                when (it) {
                    // A null emission becomes a default FavArticle, so observers of favArticle
                    // never get null.
                    null -> {
                        _favArticle.value = FavArticle()
                    }
                    else -> {
                        _favArticle.value = it
                    }
                }
            }
        }
    }

    fun insertArticle(article: FavArticle) {
        viewModelScope.launch {
            articleRepository.insertArticle(article).collect {

            }
        }
    }

    fun deleteArticle(id: Int, type: Int) {
        viewModelScope.launch {
            articleRepository.deleteArticle(id, type).collect {

            }
        }
    }

    /**
     * ============================== Handle View ===============================
     */

    fun onImageClick(url: String) {
        listener?.onImageClick(url)
    }

    fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
        listener?.onFullScreenClick(parent, playerView)
    }

    fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
        listener?.onCancelFullScreenClick(parent, playerView)
    }
}
