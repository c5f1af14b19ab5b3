/*
 * Data for one article image: source, caption, size in dp, owning article.
 */
package com.android.bastillepost.ui.component.main.articledetail

class ImgModel(
    val articleId: Int,
    val img: Any,
    val caption: String,
    val width: Int,
    val height: Int
)
