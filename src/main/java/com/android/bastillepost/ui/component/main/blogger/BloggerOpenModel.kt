/*
 * Carries the color string for the grid's single open button row.
 */
package com.android.bastillepost.ui.component.main.blogger

class BloggerOpenModel(
    val color: String,
)
