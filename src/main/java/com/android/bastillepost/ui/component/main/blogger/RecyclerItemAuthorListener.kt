/*
 * Callback through which a list item reports the BloggerAuthorModel the user selected.
 */
package com.android.bastillepost.ui.component.main.blogger

interface RecyclerItemAuthorListener {
    fun onItemSelected(author: BloggerAuthorModel)
}
