/*
 * Fills an article-feature row from an AuthorArticleModel. It loads the cover image, sets and
 * scales the title, and reports taps with the article id through the given listener.
 */
package com.android.bastillepost.ui.component.main.author

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_FEATURE_TITLE
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.utils.loadImage

class AuthorArticleViewHolder(private val itemBinding : ArticleFeatureBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item : AuthorArticleModel, fontScale: Float, listener : RecyclerItemListener) {

        itemBinding.apply {
            ivCover.loadImage(item.img)
            tvTitle.text = item.title
            // The base size is multiplied by the user's scale, so a scale of 1.2 makes the title
            // 20% larger than FONT_SIZE_FEATURE_TITLE.
            tvTitle.textSize = FONT_SIZE_FEATURE_TITLE*fontScale
            // The click listener is replaced on every bind, so a recycled row reports the id of
            // the item it now shows.
            root.setOnClickListener {
                listener.onItemSelected(item.id)
            }
        }

    }

}
