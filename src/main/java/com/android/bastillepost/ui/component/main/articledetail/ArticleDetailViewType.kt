/*
 * Gives each kind of article-detail row its own integer code, from 0 to 15.
 */
package com.android.bastillepost.ui.component.main.articledetail

enum class ArticleDetailViewType(val type: Int) {
    HEADER_LOGO(0),
    INFO(1),
    VIDEO_INFO(2),
    AUTHOR(3),
    TEXT(4),
    IMG(5),
    TITLE(6),
    WEB(7),
    FEATURE(8),
    INTRODUCE(9),
    HTML(10),
    DFPAD(11),
    NEWSOCHUBAD(12),
    YOUTUBE(13),
    MORE(14),
    ATLAS(15)
}
