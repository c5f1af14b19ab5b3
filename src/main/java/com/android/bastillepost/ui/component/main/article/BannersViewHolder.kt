/*
 * Binds a carousel row. The banner is tied to the given lifecycle owner and receives a new
 * BannerAdapter built from the page models and from the articles list that taps use to open the
 * detail screen.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.databinding.ArticleBannersBinding

class BannersViewHolder(private val itemBinding: ArticleBannersBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        lifecycleOwner: LifecycleOwner,
        context: Context,
        articles: ArrayList<Article>,
        items: ArrayList<BannerModel>,
        listener:RecyclerItemListener
    ) {

        itemBinding.banner.apply {
            addBannerLifecycleObserver(lifecycleOwner)
            setAdapter(BannerAdapter(context,articles,items))
        }

    }
}
