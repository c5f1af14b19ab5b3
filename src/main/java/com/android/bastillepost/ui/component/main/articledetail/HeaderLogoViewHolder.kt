/*
 * Holds the header logo layout. bind does nothing, so every item shows the layout exactly as
 * inflated.
 */
package com.android.bastillepost.ui.component.main.articledetail

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailHeadLogoBinding

class HeaderLogoViewHolder(private val itemBinding: ArticleDetailHeadLogoBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: HeaderLogoModel) {

    }
}
