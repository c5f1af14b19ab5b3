/*
 * Supplies pages to the com.youth.banner carousel. Each page inflates an ArticleBannerBinding
 * stretched to fill the carousel and is filled by BannerViewHolder from one BannerModel. The title
 * size follows the app font scale from FontHelper, which is read again on every bind. Tapping a
 * page opens ArticleDetailActivity with the whole articles list and the tapped model's id.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.databinding.ArticleBannerBinding
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.utils.FontHelper

class BannerAdapter(
    val context: Context,
    val articles: ArrayList<Article>,
    items: List<BannerModel>
) :
    com.youth.banner.adapter.BannerAdapter<BannerModel, BannerViewHolder>(items) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val binding =
            ArticleBannerBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        // lyBanner gets MATCH_PARENT in both directions so the page takes the carousel's full
        // width and height.
        binding.lyBanner.layoutParams = params

        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerModel, position: Int, size: Int) {

        // A new listener is made on each bind; it captures context and articles, so a tap starts
        // the detail screen without going back through the adapter.
        holder.bind(data, FontHelper.getFontScale(context).scale,object :RecyclerItemListener{
            override fun onItemSelected(id:Int) {
                context.startActivity(
                    ArticleDetailActivity.callingIntent(context,articles,id)
                )
            }

        })
    }
}
