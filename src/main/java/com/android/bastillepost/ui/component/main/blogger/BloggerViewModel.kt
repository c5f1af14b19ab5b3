/*
 * Requests blogger lists from the article repository and publishes each resulting UI state through
 * LiveData for observers. getBlogs first marks the state as loading, then starts a coroutine in
 * viewModelScope that collects the repository's flow and forwards every emitted state in turn.
 */
package com.android.bastillepost.ui.component.main.blogger

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Blogger
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class BloggerViewModel @Inject constructor(private val articleRepository: ArticleRepositorySource) : BaseViewModel() {

    private val _blogDataUiStatus = MutableLiveData<UiState<ArrayList<Blogger>>>()
    val blogDataUiState: LiveData<UiState<ArrayList<Blogger>>>
        get() = _blogDataUiStatus

    fun getBlogs(map: Map<String, Any>) {
        // Set before the coroutine starts, so observers see Loading ahead of any repository
        // result.
        _blogDataUiStatus.value = UiState.Loading()

        viewModelScope.launch {

            val response = articleRepository.requestBlogs(map)
            // Each emission overwrites the previous value, and collection stops once the ViewModel
            // is cleared.
            response.collect { uiState ->
                _blogDataUiStatus.value = uiState
            }
        }
    }
}
