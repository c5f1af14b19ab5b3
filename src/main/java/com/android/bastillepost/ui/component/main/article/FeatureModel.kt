/*
 * Card data; img goes untyped to loadImage, and showRemove shows the remove button.
 */
package com.android.bastillepost.ui.component.main.article

class FeatureModel(val id: Int, val title: String, val img: Any? = "", var showRemove: Boolean = false, val color: Int? = null)
