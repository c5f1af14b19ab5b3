/*
 * Declares a callback that receives an author and an isFollow flag.
 */
package com.android.bastillepost.ui.component.main.author

interface AuthorFollowClickListener {
    fun onClick(author : AuthorInfoModel, isFollow : Boolean)
}
