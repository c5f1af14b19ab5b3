/*
 * Holds one video entry's display data. adUrl defaults to empty, needUpdate to false, and
 * isAutoPlay, the only mutable field, to true.
 */
package com.android.bastillepost.ui.component.main.articledetail

class VideoInfoModel(
    val id:Int,
    val title:String,
    val categoryTitle:String,
    val color:String,
    val img:Any?,
    val video:Any,
    val publishedAt:String,
    val updatedAt:String,
    val adUrl:String="",
    val needUpdate:Boolean=false,
    public var isAutoPlay:Boolean=true
    )
