/*
 * Groups a category's posts with a large-image-mode flag, an optional popupAD and gaInfo.
 */
package com.android.bastillepost.data.dto.article

data class CategoryPosts(
    val posts: ArrayList<Article> = ArrayList(),
    val largeImageViewMode: Boolean = false,
    val popupAD: PopupAD? = null,
    val gaInfo: GAInfo? = null
)
