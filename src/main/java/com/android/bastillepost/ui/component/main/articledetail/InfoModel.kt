/*
 * Header data for one article: title, category, colour, cover image and timestamp strings.
 */
package com.android.bastillepost.ui.component.main.articledetail

class InfoModel(
    val id: Int,
    val title: String,
    val categoryTitle: String,
    val color: String,
    val img: Any?,
    val publishedAt: String,
    val updatedAt: String,
    val needUpdate: Boolean = false
)
