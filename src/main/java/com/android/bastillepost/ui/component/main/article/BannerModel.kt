/*
 * Data for one banner page; img is passed unchanged to loadImage, and topText turns on the top
 * label when it is not empty.
 */
package com.android.bastillepost.ui.component.main.article

class BannerModel(
    val id: Int,
    val title: String,
    val img: Any? = "",
    val color:Int?=null,
    val showBorder:Boolean=true,
    val topText:String=""

)
