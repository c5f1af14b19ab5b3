/*
 * Assigns the integer view-type codes 0 and 1 that the adapter uses to choose info or article
 * rows.
 */
package com.android.bastillepost.ui.component.main.author

enum class AuthorViewType (val type: Int) {
    INFO(0),
    ARTICLE(1)
}
