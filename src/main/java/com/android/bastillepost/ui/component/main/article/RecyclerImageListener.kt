package com.android.bastillepost.ui.component.main.article

/**
 * Callback that receives the article id and the url of the image the user taps.
 */
interface RecyclerImageListener {
    fun onItemSelected(articleId: Int, url: String)
}
