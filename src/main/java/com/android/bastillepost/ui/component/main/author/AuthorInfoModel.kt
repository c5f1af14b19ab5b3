/*
 * Holds an author's id, avatar and name, with a description that defaults to empty; name and
 * description can be changed.
 */
package com.android.bastillepost.ui.component.main.author

class AuthorInfoModel(val id : Int, val avatar : String, var name : String, var description : String = "")
