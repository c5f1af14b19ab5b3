/*
 * Web item to embed: a URL plus optional width and height, where 0 means unset.
 */
package com.android.bastillepost.ui.component.main.articledetail

class WebModel(val url: String, val width: Int = 0, val height: Int = 0)
