/*
 * Holds ad-related home data as UI state, with the injected article repository as its data source.
 * Only this class can post states through the private mutable field.
 */
package com.android.bastillepost.ui.component.main.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject

class ArticleAdViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {

    private val _adUiStatus = MutableLiveData<UiState<HomeData>>()
    /**
     * Observers get the same backing instance as a read-only type.
     */
    val adDataUiState: LiveData<UiState<HomeData>> get() = _adUiStatus
}
