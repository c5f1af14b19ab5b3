package com.android.bastillepost.ui.component.main.article

/**
 * Callback that receives the id of the article whose remove button is tapped.
 */
interface RemoveArticleListener {
    fun onItemRemove(id: Int)
}
