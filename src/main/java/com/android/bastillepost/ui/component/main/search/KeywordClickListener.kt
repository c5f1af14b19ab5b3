/*
 * Callback through which FlexAdapter passes on the keyword string of a tapped row.
 */
package com.android.bastillepost.ui.component.main.search

interface KeywordClickListener {
    fun onClick(item: String)
}
