/*
 * Binds a feature card. The title size is FONT_SIZE_FEATURE_TITLE times fontScale, and the cover
 * image is loaded from item.img.
 */
package com.android.bastillepost.ui.component.main.articledetail

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_FEATURE_TITLE
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.utils.loadImage

class FeatureViewHolder(private val itemBinding: ArticleFeatureBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: FeatureModel, listener: RecyclerItemListener, fontScale: Float) {
        itemBinding.tvTitle.textSize = FONT_SIZE_FEATURE_TITLE * fontScale
        itemBinding.ivCover.loadImage(item.img)
        itemBinding.tvTitle.text = item.title
        // The click covers the whole card. It is set again on every bind, so a recycled card
        // passes its current item.id to the listener.
        itemBinding.root.setOnClickListener {
            listener.onItemSelected(item.id)
        }
    }
}
