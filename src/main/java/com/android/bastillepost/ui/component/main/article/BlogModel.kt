/*
 * Data for a row of up to two blog entries; the right side defaults to id 0 with an empty title
 * and an empty image.
 */
package com.android.bastillepost.ui.component.main.article

class BlogModel(
    val leftId: Int,
    val leftTitle: String,
    val leftImg: Any? = "",
    val rightId: Int = 0,
    val rightTitle: String = "",
    val rightImg: Any? = ""
)
