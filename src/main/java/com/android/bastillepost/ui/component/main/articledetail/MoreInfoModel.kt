/*
 * Compact article data: id, title, colour, and publish and update timestamps.
 */
package com.android.bastillepost.ui.component.main.articledetail

class MoreInfoModel(
    val id: Int,
    val title: String,
    val color: String,
    val publishedAt: String,
    val updatedAt: String
)
