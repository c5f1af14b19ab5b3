/*
 * Feeds a RecyclerView with a mixed list of author-info and article rows, choosing a layout and
 * holder for each item. getItemViewType maps each model class to an AuthorViewType code,
 * onCreateViewHolder inflates the binding for that code, and onBindViewHolder passes the item to
 * the matching holder. A tap on an article row opens ArticleDetailActivity. setData only swaps the
 * list references, so redrawing the view is left to the caller.
 */
package com.android.bastillepost.ui.component.main.author

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.databinding.AuthorInfoBinding
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.utils.FontHelper

import java.util.ArrayList

class AuthorAdapter(
    private val context : Context,
    private var items : ArrayList<Any>,
    private var articles : ArrayList<Article>,
    private var color : String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var listener : RecyclerItemListener? = null


    /**
     * set data
     */
    fun setData(items: ArrayList<Any>, articles: ArrayList<Article>) {
        // items decides which rows appear and their types, while articles is only handed to the
        // detail screen on a tap, which is why the two lists are held separately.
        this.items = items
        this.articles = articles
    }

    override fun getItemViewType(position: Int): Int {
        // Every entry in items must be an AuthorInfoModel or an AuthorArticleModel; anything else
        // throws as soon as the row is laid out.
        return when (items[position]) {
            is AuthorInfoModel -> AuthorViewType.INFO.type
            is AuthorArticleModel -> AuthorViewType.ARTICLE.type
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     *create view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == AuthorViewType.INFO.type) {
            val binding : AuthorInfoBinding = AuthorInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AuthorInfoViewHolder(binding)
        } else if (viewType == AuthorViewType.ARTICLE.type) {
            val binding : ArticleFeatureBinding = ArticleFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AuthorArticleViewHolder(binding)
        } else {
            throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     *bind data to view holder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The font scale is read on every bind, so a changed setting reaches rows as they are
        // bound again.
        val fontScale = FontHelper.getFontScale(context).scale
        when(holder) {
            is AuthorInfoViewHolder -> holder.bind(context, items[position] as AuthorInfoModel, color)
            is AuthorArticleViewHolder -> holder.bind(items[position] as AuthorArticleModel, fontScale, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    // The whole articles list goes along with the tapped id, not just the single
                    // article.
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }
            })
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

}
