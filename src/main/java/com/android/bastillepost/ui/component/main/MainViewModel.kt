/*
 * Exposes the top menu list as LiveData of UiState, and relays logo clicks as the last clicked
 * Menu. getTopMenus posts Loading at once, then passes each state from the repository flow
 * straight to observers.
 */
package com.android.bastillepost.ui.component.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import com.android.bastillepost.ui.component.main.article.ArticleContentItemListener
import javax.inject.Inject
import kotlinx.coroutines.launch

class MainViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {
    private var listener: ArticleContentItemListener? = null
    fun setListener(listener: ArticleContentItemListener) {
        this.listener = listener
    }

    internal val _menusUiState = MutableLiveData<UiState<ArrayList<Menu>>>()
    val menusUiState: LiveData<UiState<ArrayList<Menu>>> get() = _menusUiState

    /**
     * Loading is set synchronously, before the coroutine starts. Collection runs in
     * viewModelScope, so it ends when the view model is cleared. A second call starts another
     * collector that writes to the same LiveData.
     */
    fun getTopMenus() {
        _menusUiState.value = UiState.Loading()
        viewModelScope.launch {
            articleRepository.requestTopMenus().collect {
                _menusUiState.value = it
            }
        }
    }

    private val _moreLogoClick = MutableLiveData<Menu>()
    val moreLogoClick: LiveData<Menu> get() = _moreLogoClick
    /**
     * Setting value notifies active observers even when the same Menu is passed again.
     */
    fun moreLogoClick(menu: Menu) {
        _moreLogoClick.value = menu
    }
}
