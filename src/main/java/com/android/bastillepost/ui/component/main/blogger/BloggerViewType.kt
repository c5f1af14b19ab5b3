/*
 * Distinguishes two blogger view kinds by their integer codes, 0 and 1.
 */
package com.android.bastillepost.ui.component.main.blogger

enum class BloggerViewType(val type: Int) {
    OPEN(0),
    AUTHOR(1)
}
