/*
 * Deletes articles of a given type through the article repository, launched in the view model's
 * scope so the work is cancelled once the view model is cleared.
 */
package com.android.bastillepost.ui.component.main.more.setting

import androidx.lifecycle.viewModelScope
import com.android.bastillepost.data.remote.interfaces.ArticleRepositorySource
import com.android.bastillepost.ui.base.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SettingViewModel @Inject constructor(
    private val articleRepository: ArticleRepositorySource
) : BaseViewModel() {

    fun deleteArticle(type: Int) {
        viewModelScope.launch {
            // A flow does nothing until collected, so this empty collect is what runs the
            // deletion; any emitted values are ignored.
            articleRepository.deleteArticlesByType(type = type).collect()
        }
    }
}
