/*
 * Immutable data for one video row, read by the view holder when binding.
 */
package com.android.bastillepost.ui.component.main.article

class VideoModel(
    val id: Int, // id
    val title: String, // title
    val img: Any? = "",
    val video: String, // video url
    val color: Int? = null,
    val adUrl: String = "",
)
