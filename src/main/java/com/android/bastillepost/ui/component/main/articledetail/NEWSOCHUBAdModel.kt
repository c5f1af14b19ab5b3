/*
 * Holds one ad's id and unit id, both empty by default, plus its required width and height.
 */
package com.android.bastillepost.ui.component.main.articledetail

class NEWSOCHUBAdModel(val id: String = "", val unitId: String = "", val width: Int, val height: Int)
