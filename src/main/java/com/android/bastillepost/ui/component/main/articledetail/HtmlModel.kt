/*
 * Holds an HTML string and an isFbComment flag that defaults to false.
 */
package com.android.bastillepost.ui.component.main.articledetail

class HtmlModel(val html: String, val isFbComment: Boolean = false) {

}
