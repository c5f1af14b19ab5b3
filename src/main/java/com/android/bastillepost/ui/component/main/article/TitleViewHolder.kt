/*
 * Shows a TitleModel's title in the heading row's text view; subTitle goes unused.
 */
package com.android.bastillepost.ui.component.main.article

import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleTitleBinding

class TitleViewHolder(private val itemBinding: ArticleTitleBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: TitleModel) {
        itemBinding.tvTitle.text = item.title
    }

}
