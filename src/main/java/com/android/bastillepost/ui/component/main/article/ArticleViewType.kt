/*
 * Fixed integer codes for the kinds of rows in an article list, and each entry keeps its code in
 * type.
 */
package com.android.bastillepost.ui.component.main.article

enum class ArticleViewType(val type: Int) {
    BANNER(0),
    FEATURE(1),
    BLOG(2),
    TITLE(3),
    VIDEO(4), //影音

    INTRODUCE(5),
    BANNERS(6),
    DFPAD(7),
    NEWSOCHUB(8),
    BLOGGER_OPEN(9),
}
