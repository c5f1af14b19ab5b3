/*
 * Receives an injected article repository and exposes home-data UI state as read-only LiveData
 * backed by a private mutable one. Nothing shown here ever posts a value to it.
 */
package com.android.bastillepost.ui.component.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject

class AdViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource,
) : BaseViewModel() {

    private val _homeDataUiStatus = MutableLiveData<UiState<HomeData>>()
    val homeDataUiState: LiveData<UiState<HomeData>>
        get() = _homeDataUiStatus
}
