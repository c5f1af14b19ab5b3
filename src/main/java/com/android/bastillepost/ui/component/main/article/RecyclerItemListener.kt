package com.android.bastillepost.ui.component.main.article

/**
 * Callback that receives the id of the row the user selects.
 */
interface RecyclerItemListener {
    fun onItemSelected(id: Int)
}
