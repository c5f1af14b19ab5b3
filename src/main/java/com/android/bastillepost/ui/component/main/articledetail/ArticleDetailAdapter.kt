/*
 * Turns a mixed list of article-detail models into RecyclerView rows. getItemViewType maps each
 * model class to an ArticleDetailViewType, onCreateViewHolder inflates the matching binding and
 * holder, and onBindViewHolder casts the item back and binds it. Selections on video, info,
 * more-info and feature rows go to the fragment's updateArticle, while image and atlas taps go to
 * its preview handlers. Web, YouTube, HTML, DFP and NEWSOCHUB rows share adapter-level maps keyed
 * by string id that outlive any single holder, and DFP and NEWSOCHUB views enter them through
 * listeners built during binding. clearAds destroys the views held in those maps, and detaching a
 * video row clears its player unless it is full screen.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailAtlasBinding
import com.android.bastillepost.databinding.ArticleDetailAuthorBinding
import com.android.bastillepost.databinding.ArticleDetailHeadLogoBinding
import com.android.bastillepost.databinding.ArticleDetailHtmlBinding
import com.android.bastillepost.databinding.ArticleDetailImgBinding
import com.android.bastillepost.databinding.ArticleDetailInfoBinding
import com.android.bastillepost.databinding.ArticleDetailMoreInfoBinding
import com.android.bastillepost.databinding.ArticleDetailTextBinding
import com.android.bastillepost.databinding.ArticleDetailVideoInfoBinding
import com.android.bastillepost.databinding.ArticleDetailWebBinding
import com.android.bastillepost.databinding.ArticleDfpAdBinding
import com.android.bastillepost.databinding.ArticleFeatureBinding
import com.android.bastillepost.databinding.ArticleNewsochubAdBinding
import com.android.bastillepost.databinding.ArticleTitleBinding
import com.android.bastillepost.databinding.BottomIntroduceBinding
import com.android.bastillepost.ui.component.main.article.ArticleVideoListener
import com.android.bastillepost.ui.component.main.article.DFPAdViewHolder
import com.android.bastillepost.ui.component.main.article.DFPListener
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.IntroduceModel
import com.android.bastillepost.ui.component.main.article.IntroduceViewHolder
import com.android.bastillepost.ui.component.main.article.NEWSOCHUBListener
import com.android.bastillepost.ui.component.main.article.NEWSOCHUBViewHolder
import com.android.bastillepost.ui.component.main.article.RecyclerImageListener
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.ui.component.main.article.TitleModel
import com.android.bastillepost.ui.component.main.article.TitleViewHolder
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.utils.FontHelper
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * context is used for binding and font scale lookup, and fragment receives the click callbacks.
 * items must hold only the sixteen model classes matched in getItemViewType, since any other class
 * makes that method throw.
 */
class ArticleDetailAdapter(
    private val context: Context,
    private var items: List<Any>,
    private val fragment: ArticleDetailFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until setVideoPlayListener is called, so video rows bound before then receive null.
     */
    private var videoPlayListener: ArticleVideoListener? = null
    /**
     * Loaded DFP ad views keyed by ad id. The onAdLoad callback in onBindViewHolder fills this
     * map, and clearAds destroys its views.
     */
    private val dfpMap = HashMap<String, AdManagerAdView>()
    /**
     * Ids of DFP ads whose load failed, handed to every later DFP bind. Ids are appended without a
     * check, so one id can appear more than once.
     */
    private val dfpFailAds = ArrayList<String>()
    /**
     * WebViews for WebModel rows, passed to WebViewHolder.bind. YouTube and HTML rows keep
     * separate maps, so equal ids from different row kinds never share an entry.
     */
    private val webViewMap = HashMap<String, WebView>()
    private val youtubeWebViewMap = HashMap<String, WebView>()
    private val htmlWebViewMap = HashMap<String, WebView>()
    /**
     * Loaded NEWSOCHUB ad WebViews keyed by id, filled by the NEWSOCHUB listener in
     * onBindViewHolder and destroyed by clearAds.
     */
    private val newsochubMap = HashMap<String, WebView>()
    /**
     * Ids of NEWSOCHUB ads that failed to load. Like dfpFailAds, it is appended to without a
     * duplicate check.
     */
    private val newsochubFailAds = ArrayList<String>()

    /**
     * Only swaps the list reference and makes no notify call, so the caller must notify the
     * adapter before rows reflect the new list.
     */
    fun setData(items: List<Any>) {
        this.items = items
    }

    fun setVideoPlayListener(listener: ArticleVideoListener) {
        videoPlayListener = listener
    }

    /**
     * Matches the item's runtime class, checking the branches in order. For example, a TextModel
     * at position 3 gives TEXT.type, onCreateViewHolder turns that into a TextViewHolder, and
     * onBindViewHolder casts items[3] back to TextModel. Any other class throws
     * IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is HeaderLogoModel -> ArticleDetailViewType.HEADER_LOGO.type
            is VideoInfoModel -> ArticleDetailViewType.VIDEO_INFO.type
            is BloggerAuthorModel -> ArticleDetailViewType.AUTHOR.type
            is InfoModel -> ArticleDetailViewType.INFO.type
            is MoreInfoModel -> ArticleDetailViewType.MORE.type
            is TitleModel -> ArticleDetailViewType.TITLE.type
            is IntroduceModel -> ArticleDetailViewType.INTRODUCE.type
            is TextModel -> ArticleDetailViewType.TEXT.type
            is ImgModel -> ArticleDetailViewType.IMG.type
            is AtlasModel -> ArticleDetailViewType.ATLAS.type
            is WebModel -> ArticleDetailViewType.WEB.type
            is YoutubeModel -> ArticleDetailViewType.YOUTUBE.type
            is HtmlModel -> ArticleDetailViewType.HTML.type
            is FeatureModel -> ArticleDetailViewType.FEATURE.type
            is DFPAdModel -> ArticleDetailViewType.DFPAD.type
            is NEWSOCHUBAdModel -> ArticleDetailViewType.NEWSOCHUBAD.type
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    /**
     * Each view type inflates its own binding with attachToRoot false, because RecyclerView
     * attaches the row itself. An unknown type throws IllegalArgumentException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ArticleDetailViewType.HEADER_LOGO.type -> {
                val binding = ArticleDetailHeadLogoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderLogoViewHolder(binding)
            }
            ArticleDetailViewType.VIDEO_INFO.type -> {
                val binding = ArticleDetailVideoInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                VideoInfoViewHolder(binding)
            }
            ArticleDetailViewType.INFO.type -> {
                val binding = ArticleDetailInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                InfoViewHolder(binding)
            }
            ArticleDetailViewType.MORE.type -> {
                val binding = ArticleDetailMoreInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MoreInfoViewHolder(binding)
            }
            ArticleDetailViewType.AUTHOR.type -> {
                val binding = ArticleDetailAuthorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Author rows use AuthorViewHolder as their holder, and onBindViewHolder matches on
                // that same class.
                AuthorViewHolder(binding)
            }
            ArticleDetailViewType.TITLE.type -> {
                val binding = ArticleTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TitleViewHolder(binding)
            }
            ArticleDetailViewType.TEXT.type -> {
                val binding = ArticleDetailTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                TextViewHolder(binding)
            }
            ArticleDetailViewType.IMG.type -> {
                val binding = ArticleDetailImgBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ImageViewHolder(binding)
            }
            ArticleDetailViewType.ATLAS.type -> {
                val binding = ArticleDetailAtlasBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                AtlasViewHolder(binding)
            }
            ArticleDetailViewType.WEB.type -> {
                val binding = ArticleDetailWebBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                WebViewHolder(binding)
            }
            // YouTube rows reuse the web row layout but get their own holder class, so
            // onBindViewHolder sends them to youtubeWebViewMap instead of webViewMap.
            ArticleDetailViewType.YOUTUBE.type -> {
                val binding = ArticleDetailWebBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                YoutubeViewHolder(binding)
            }
            ArticleDetailViewType.HTML.type -> {
                val binding = ArticleDetailHtmlBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HtmlViewHolder(binding)
            }
            ArticleDetailViewType.DFPAD.type -> {
                val binding = ArticleDfpAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                DFPAdViewHolder(binding)
            }
            ArticleDetailViewType.NEWSOCHUBAD.type -> {
                val binding = ArticleNewsochubAdBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NEWSOCHUBViewHolder(binding)
            }
            ArticleDetailViewType.FEATURE.type -> {
                val binding = ArticleFeatureBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                FeatureViewHolder(binding)
            }
            ArticleDetailViewType.INTRODUCE.type -> {
                val binding = BottomIntroduceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                IntroduceViewHolder(binding)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * Runs when a row leaves the window, for example when it is scrolled off. A video row in full
     * screen keeps its player, and any other video row has its player cleared.
     */
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is VideoInfoViewHolder) {
            if (!holder.isFullScreen)
                holder.clearPlayer()
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Dispatches on the holder's class rather than the view type, so each branch relies on
     * onCreateViewHolder having paired that holder with the model class cast here. A mismatch
     * fails the cast with ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read on every bind, so a changed font setting reaches rows only as they are rebound, not
        // rows already on screen.
        val fontScale = FontHelper.getFontScale(context).scale
        when (holder) {
            is HeaderLogoViewHolder -> {
                holder.bind(items[position] as HeaderLogoModel)
            }
            is VideoInfoViewHolder -> {
                // The anonymous listener forwards a selected id to fragment.updateArticle. A new
                // listener object is created on each bind.
                holder.bind(context, items[position] as VideoInfoModel, fontScale, videoPlayListener,
                    object : RecyclerItemListener {
                        override fun onItemSelected(id: Int) {
                            fragment.updateArticle(id)
                        }
                    }
                )
            }
            is TextViewHolder -> {
                holder.bind(fragment, items[position] as TextModel, fontScale)
            }
            is InfoViewHolder -> {
                holder.bind(items[position] as InfoModel, fontScale,
                    object : RecyclerItemListener {
                        override fun onItemSelected(id: Int) {
                            fragment.updateArticle(id)
                        }
                    }
                )
            }
            is MoreInfoViewHolder -> {
                holder.bind(items[position] as MoreInfoModel, fontScale,
                    object : RecyclerItemListener {
                        override fun onItemSelected(id: Int) {
                            fragment.updateArticle(id)
                        }
                    }
                )
            }
            is AuthorViewHolder -> {
                holder.bind(context, items[position] as BloggerAuthorModel, fontScale)
            }
            is TitleViewHolder -> {
                holder.bind(items[position] as TitleModel)
            }
            is ImageViewHolder -> {
                // Image taps pass the article id and url to handlePreviewImages, while atlas rows
                // below use handlePreviewAtlas instead.
                holder.bind(items[position] as ImgModel, object : RecyclerImageListener {
                    override fun onItemSelected(articleId: Int, url: String) {
                        fragment.handlePreviewImages(articleId, url)
                    }
                }, fontScale)
            }
            is AtlasViewHolder -> {
                holder.bind(context, items[position] as AtlasModel, object : RecyclerImageListener {
                    override fun onItemSelected(articleId: Int, url: String) {
                        fragment.handlePreviewAtlas(articleId, url)
                    }
                }, fontScale)
            }
            is WebViewHolder -> {
                // The holder receives the shared map rather than owning its WebViews, so whatever
                // it stores there outlives recycling and is destroyed only by clearAds.
                holder.bind(context, items[position] as WebModel, webViewMap)
            }
            is YoutubeViewHolder -> {
                holder.bind(context, items[position] as YoutubeModel, youtubeWebViewMap)
            }
            is HtmlViewHolder -> {
                holder.bind(context, items[position] as HtmlModel, htmlWebViewMap)
            }
            is DFPAdViewHolder -> {
                // The same dfpMap and dfpFailAds are passed in and also filled by the listener, so
                // later binds of any DFP row see the loads and failures recorded by earlier ones.
                holder.bind(context, items[position] as DFPAdModel, dfpMap, dfpFailAds,
                    object : DFPListener {
                        override fun onAdLoad(id: String, adView: AdManagerAdView) {
                            dfpMap.put(id, adView)
                        }

                        override fun onAdFailedToLoad(id: String) {
                            dfpFailAds.add(id)
                        }
                    }
                )
            }
            is NEWSOCHUBViewHolder -> {
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so this branch depends on binding happening only while the fragment is attached.
                holder.bind(fragment.requireActivity(), items[position] as NEWSOCHUBAdModel,
                    newsochubMap, newsochubFailAds, object : NEWSOCHUBListener {
                        override fun onAdLoad(id: String, view: WebView) {
                            newsochubMap.put(id, view)
                        }

                        override fun onAdFailedToLoad(id: String) {
                            newsochubFailAds.add(id)
                        }
                    }
                )
            }
            is FeatureViewHolder -> {
                holder.bind(items[position] as FeatureModel, object : RecyclerItemListener {
                    override fun onItemSelected(id: Int) {
                        fragment.updateArticle(id)
                    }
                }, fontScale)
            }
            is IntroduceViewHolder -> {
                holder.bind(context, items[position] as IntroduceModel)
            }
            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }

    /**
     * Destroys every cached DFP and NEWSOCHUB view and the web, YouTube and HTML WebViews. Entries
     * stay in the maps afterwards.
     */
    fun clearAds() {
        // Destroys the DFP views first, then the three WebView maps, then the NEWSOCHUB WebViews.
        for (adView in dfpMap.values) {
            adView.destroy()
        }
        // The + operator concatenates the three value collections into one list, so a single loop
        // covers web, YouTube and HTML rows.
        for (webView in webViewMap.values + youtubeWebViewMap.values + htmlWebViewMap.values) {
            webView.destroy()
        }
        for (webView in newsochubMap.values) {
            webView.destroy()
        }
    }
}
