/*
 * Loads a category's posts from the article repository and exposes their progress to the UI as
 * LiveData of UiState. The UI observes categoryPostsUiStatus and then calls getCategoryPosts with
 * the request parameters, which first publishes Loading and then every state the repository flow
 * emits.
 */
package com.android.bastillepost.ui.component.main.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.CategoryPosts
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CategoryViewModel @Inject constructor(private val articleRepository: ArticleRepositorySource) :
    BaseViewModel() {
    /**
     * Only this class writes the mutable holder, and observers get it through the read-only
     * categoryPostsUiStatus.
     */
    private val _categoryPostsUiStatus = MutableLiveData<UiState<CategoryPosts>>()
    val categoryPostsUiStatus: LiveData<UiState<CategoryPosts>>
        get() = _categoryPostsUiStatus

    fun getCategoryPosts(map: HashMap<String, Any>) {
        _categoryPostsUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestCategoryPosts(map).collect {
                // Setting value directly works because viewModelScope runs on the main dispatcher,
                // and the latest emission stays as the current state.
                _categoryPostsUiStatus.value = it
            }
        }
    }
}
