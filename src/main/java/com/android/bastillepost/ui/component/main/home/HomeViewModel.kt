/*
 * Fetches the home screen data from the article repository and exposes it as LiveData of UiState.
 * When called, getHomeData publishes Loading at once and then forwards each state the repository
 * flow emits.
 */
package com.android.bastillepost.ui.component.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {
    private val _homeDataUiStatus = MutableLiveData<UiState<HomeData>>()
    val homeDataUiState: LiveData<UiState<HomeData>>
        get() = _homeDataUiStatus

    fun getHomeData(){
        _homeDataUiStatus.value = UiState.Loading()
        viewModelScope.launch {
            // Collection runs until the flow completes or the ViewModel is cleared.
            articleRepository.requestHomeData().collect{
                _homeDataUiStatus.value = it
            }
        }
    }

}
