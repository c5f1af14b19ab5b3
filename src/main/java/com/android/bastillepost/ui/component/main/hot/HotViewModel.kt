/*
 * Fetches hot-article data for HotFragment and publishes each stage as a UiState through LiveData.
 * getHotData emits Loading at once, then forwards every value the repository flow produces.
 */
package com.android.bastillepost.ui.component.main.hot

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.HotData
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

class HotViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {

    private val _hotDataUiStatus = MutableLiveData<UiState<HotData>>()
    val hotDataUiState: LiveData<UiState<HotData>> get() = _hotDataUiStatus

    // GET HOT ARTICLES
    fun getHotData() {
        // Set synchronously, so it must be called on the main thread. Each call launches a new
        // collector, and overlapping calls can interleave their emissions.
        _hotDataUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestHotData().collect { response ->
                _hotDataUiStatus.value = response
            }
        }
    }
}
