/*
 * Feeds a RecyclerView with a mixed list of article, title, video, advertisement and blogger
 * entries held in items. It picks a view type from each entry's model class and inflates the
 * matching binding and view holder. The articles list travels alongside items and is handed whole
 * to ArticleDetailActivity whenever a banner, feature, blog or video entry reports a selected id.
 * Loaded ad views and failed ad ids live in four adapter-owned collections that each ad holder
 * receives on bind, and clearAds destroys and empties them. Of the calls that change state from
 * outside, only removeFeatureItemById and setFeatureRemove notify the view.
 */
package com.android.bastillepost.ui.component.main.article

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.databinding.ArticleBannerBinding
import com.android.bastillepost.databinding.ArticleBannersBinding
import com.android.bastillepost.databinding.ArticleBlogBinding
import com.android.bastillepost.databinding.ArticleDfpAdBinding
import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.databinding.ArticleNewsochubAdBinding
import com.android.bastillepost.databinding.ArticleTitleBinding
import com.android.bastillepost.databinding.ArticleVideoBinding
import com.android.bastillepost.databinding.BloggerOpenBinding
import com.android.bastillepost.databinding.BottomIntroduceBinding
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.ui.component.main.blogger.BloggerOpenModel
import com.android.bastillepost.ui.component.main.blogger.BloggerOpenViewHolder
import com.android.bastillepost.ui.component.web.WebViewActivity
import com.android.bastillepost.utils.FontHelper
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * activity is passed only to the NEWSOCHUB holder. context serves the font scale, the click
 * intents and the other holders' binds, while inflation uses parent.context.
 */
class ArticleAdapter(
    private val activity: Activity,
    private val lifecycleOwner: LifecycleOwner,
    private val context: Context,
    private var articles: ArrayList<Article>,
    private var items: ArrayList<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both listeners stay null until their setters run and are read at bind time, so a listener
     * set later reaches only rows bound after that.
     */
    private var removeListener: RemoveArticleListener? = null
    private var videoPlayListener: ArticleVideoListener? = null
    /**
     * Ad views that finished loading, keyed by the ad id string; the DFPListener in
     * onBindViewHolder fills this and clearAds destroys every entry.
     */
    private val dfpMap = hashMapOf<String, AdManagerAdView>()
    /**
     * Ids whose ad failed to load; an id can appear twice, because every failure callback appends
     * it.
     */
    private val dfpFailAds = arrayListOf<String>()
    /**
     * Same roles as dfpMap and dfpFailAds for NEWSOCHUB ads, whose loaded content is kept as a
     * WebView.
     */
    private val newsochubMap = hashMapOf<String, WebView>()
    private val newsochubFailAds = arrayListOf<String>()


    /**
     * Swaps both list references without any notify call, so the RecyclerView shows the new data
     * only after the caller triggers a refresh.
     */
    fun setData(items: ArrayList<Any>, articles: ArrayList<Article>) {
        this.items = items
        this.articles = articles
    }

    fun setVideoPlayListener(listener: ArticleVideoListener) {
        videoPlayListener = listener
    }

    /**
     * Removes the first FeatureModel with this id and the article at the same position, which
     * relies on articles sharing indices with items: a feature at index 3 also removes
     * articles[3]. The loop breaks right after the removal because the list has shrunk while the
     * loop range was fixed at the start. If nothing matches, nothing changes.
     */
    fun removeFeatureItemById(id: Int) {
        for (i in 0 until items.size) {
            val item = items[i]
            if (item is FeatureModel && item.id == id) {
                items.remove(item)
                articles.removeAt(i)
                notifyItemRemoved(i)
                break
            }
        }
    }

    /**
     * Sets the remove flag on every feature model, then rebinds the whole list, since any number
     * of rows may have changed.
     */
    fun setFeatureRemove(isRemove: Boolean) {
        items.forEach {
            if (it is FeatureModel) it.showRemove = isRemove
        }
        notifyDataSetChanged()
    }

    fun setRemoveListener(listener: RemoveArticleListener) {
        removeListener = listener
    }

    /**
     * Only these ten model classes are allowed in items; an entry of any other class throws.
     */
    override fun getItemViewType(position: Int): Int {
       val item = items[position]
        return when (item) {
            is BannersModel -> ArticleViewType.BANNERS.type
            is BannerModel -> ArticleViewType.BANNER.type
            is FeatureModel -> ArticleViewType.FEATURE.type
            is BlogModel -> ArticleViewType.BLOG.type
            is TitleModel -> ArticleViewType.TITLE.type
            is IntroduceModel -> ArticleViewType.INTRODUCE.type
            is VideoModel -> ArticleViewType.VIDEO.type
            is DFPAdModel -> ArticleViewType.DFPAD.type
            is NEWSOCHUBAdModel -> ArticleViewType.NEWSOCHUB.type
            is BloggerOpenModel -> ArticleViewType.BLOGGER_OPEN.type

            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     * Releases the player of a video row that leaves the screen, but skips this while isFullScreen
     * is true, so scrolling does not clear a full-screen video.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoViewHolder) {
            if (!holder.isFullScreen)
                holder.clearPlayer()
        }
    }

    /**
     * Each type code from getItemViewType needs a branch here or creation throws. Layouts are
     * inflated with parent's layout params but are not attached to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ArticleViewType.BANNERS.type -> {
                val binding = ArticleBannersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannersViewHolder(binding)
            }

            ArticleViewType.BANNER.type -> {
                val binding = ArticleBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding)
            }

            ArticleViewType.FEATURE.type -> {
                val binding = ArticleFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FeatureViewHolder(binding)
            }

            ArticleViewType.BLOG.type -> {
                val binding = ArticleBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BlogViewHolder(binding)
            }

            ArticleViewType.TITLE.type -> {
                val binding = ArticleTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding)
            }

            ArticleViewType.VIDEO.type -> {
                val binding = ArticleVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                VideoViewHolder(binding)
            }

            ArticleViewType.INTRODUCE.type -> {
                val binding = BottomIntroduceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IntroduceViewHolder(binding)
            }

            ArticleViewType.DFPAD.type -> {
                val binding = ArticleDfpAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DFPAdViewHolder(binding)
            }
            ArticleViewType.NEWSOCHUB.type -> {
                val binding = ArticleNewsochubAdBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NEWSOCHUBViewHolder(binding)
            }
            ArticleViewType.BLOGGER_OPEN.type -> {
                val binding = BloggerOpenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BloggerOpenViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The font scale is looked up on every bind and passed to banner, feature and blog rows. Each
     * position is cast to the model that matches its holder, which holds because the holder was
     * created from that item's type code.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val scale = FontHelper.getFontScale(context).scale
        when (holder) {
            is BannersViewHolder -> holder.bind(lifecycleOwner, context, articles, (items[position] as BannersModel).data, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }
            })

            is BannerViewHolder -> holder.bind(items[position] as BannerModel, scale, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }

            })

            is FeatureViewHolder -> holder.bind(items[position] as FeatureModel, scale, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }

            }, removeListener)

            is BlogViewHolder -> holder.bind(items[position] as BlogModel, scale, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }

            })

            is VideoViewHolder -> holder.bind(context, items[position] as VideoModel, position, object : RecyclerItemListener {
                override fun onItemSelected(id: Int) {
                    context.startActivity(ArticleDetailActivity.callingIntent(context, articles, id))
                }
            }, videoPlayListener)

            is TitleViewHolder -> holder.bind(items[position] as TitleModel)

            is IntroduceViewHolder -> holder.bind(context, items[position] as IntroduceModel)

            is DFPAdViewHolder -> holder.bind(context, items[position] as DFPAdModel, dfpMap, dfpFailAds, object : DFPListener {
                override fun onAdLoad(id: String, adView: AdManagerAdView) {
                    dfpMap[id] = adView
                }

                override fun onAdFailedToLoad(id: String) {
                    dfpFailAds.add(id)
                }
            })

            is NEWSOCHUBViewHolder -> holder.bind(activity, items[position] as NEWSOCHUBAdModel, newsochubMap, newsochubFailAds, object : NEWSOCHUBListener{
                override fun onAdLoad(id: String, view: WebView) {
                    newsochubMap[id] = view
                }
                override fun onAdFailedToLoad(id: String) {
                    newsochubFailAds.add(id)
                }

            })

            is BloggerOpenViewHolder -> holder.bind(items[position] as BloggerOpenModel, object : RecyclerItemListener{
                // The blogger entry ignores the id and opens a fixed login page in
                // WebViewActivity.
                override fun onItemSelected(id: Int) {
                    context.startActivity(WebViewActivity.callingIntent(context, "https://blogger.backend.example/wp-login.php"))
                }
            })

            else -> {
                throw IllegalArgumentException("Invalid view holder type")
            }
        }
    }

    /**
     * Destroys every cached ad view before dropping the references, then empties both failure
     * lists so that later binds no longer see those ids as failed.
     */
    fun clearAds() {
        dfpMap.forEach {
            it.value.destroy()
        }
        newsochubMap.forEach {
            it.value.destroy()
        }
        dfpMap.clear()
        newsochubMap.clear()
        dfpFailAds.clear()
        newsochubFailAds.clear()
    }
}
