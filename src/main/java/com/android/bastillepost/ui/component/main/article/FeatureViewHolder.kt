/*
 * Binds one feature card: scales the title font, loads the cover, applies the title color when one
 * is given, shows or hides the remove button from showRemove, and reports taps on the card or the
 * remove button by item id.
 */
package com.android.bastillepost.ui.component.main.article

import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible

class FeatureViewHolder(private val itemBinding: ArticleFeatureBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: FeatureModel, fontScale: Float, listener: RecyclerItemListener,
             removeArticleListener: RemoveArticleListener? = null) {
        itemBinding.tvTitle.setTextSize(FONT_SIZE_FEATURE_TITLE * fontScale)

        itemBinding.ivCover.loadImage(item.img)
        itemBinding.tvTitle.text = item.title
        item.color?.let { itemBinding.tvTitle.setTextColor(it) }

        if (item.showRemove) {
            itemBinding.lyRemove.toVisible()
        } else {
            itemBinding.lyRemove.toGone()
        }

        // The click is set even while the button is hidden; with no removeArticleListener a tap
        // does nothing.
        itemBinding.lyRemove.setOnClickListener {
            removeArticleListener?.onItemRemove(item.id)
        }

        itemBinding.root.setOnClickListener { listener.onItemSelected(item.id) }
    }

}
