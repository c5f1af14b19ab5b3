/*
 * Holds one article row's id and title, plus an image typed Any that defaults to an empty string.
 */
package com.android.bastillepost.ui.component.main.author

class AuthorArticleModel(val id : Int, val title : String, val img : Any = "")
