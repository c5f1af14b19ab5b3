package com.android.bastillepost.ui.component.main.article

import com.android.bastillepost.data.dto.article.Article

/**
 * Callback that receives an article once it is loaded.
 */
interface UpdateArticleListener {
    fun update(article: Article)
}
