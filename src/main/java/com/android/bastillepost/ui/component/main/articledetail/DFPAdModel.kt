/*
 * Holds an ad slot's id, unit id, size and keywords; only width and height have no defaults.
 */
package com.android.bastillepost.ui.component.main.articledetail

class DFPAdModel(
    val id: String = "",
    val unitId: String = "",
    val width: Int,
    val height: Int,
    val keywords: ArrayList<String> = arrayListOf()
) {

}
