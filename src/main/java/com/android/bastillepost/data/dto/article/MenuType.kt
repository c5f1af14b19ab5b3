/*
 * Lists menu kinds, each paired with a lowercase title string.
 */
package com.android.bastillepost.data.dto.article

enum class MenuType(val title: String) {
    HOME("home"),
    HOT("hot"),
    LINK("link"),
    CAT("cat"),
    Blogger("blogger"),
    Author("author")

}
