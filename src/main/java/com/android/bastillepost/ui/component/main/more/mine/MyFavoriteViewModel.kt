/*
 * Loads FavArticle items from the repository into a private MutableLiveData, exposed read-only as
 * articles, and sends deletions through the same repository.
 */
package com.android.bastillepost.ui.component.main.more.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class MyFavoriteViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {
    private val _articles = MutableLiveData<List<FavArticle>>()
    val articles: LiveData<List<FavArticle>>
        get() = _articles

    fun getAllArticles() {
        // viewModelScope runs on the main thread, so setting value directly is allowed; collection
        // stops when the ViewModel is cleared, and each call starts another collector.
        viewModelScope.launch {
            articleRepository.getAllArticles().let {
                it.collect { response ->
                    _articles.value = response
                }
            }
        }
    }

    fun deleteArticle(id: Int, type: Int) {
        viewModelScope.launch {
            articleRepository.deleteArticle(id, type).let {
                // Collecting runs the delete; articles is not reloaded here.
                it.collect {
                    // The delete result is not used
                }
            }
        }
    }
}
