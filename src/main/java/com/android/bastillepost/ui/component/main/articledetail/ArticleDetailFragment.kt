/*
 * Shows one article as a RecyclerView list of mixed item models and turns a playing video full
 * screen when the device is tilted. onCreate reads the stored recent-history flag and the article
 * id, initViewBinding builds the adapter and its video callbacks, and observeViewModel obtains the
 * ViewModel and subscribes handleArticle; loadData then requests the article and posts a view
 * counter. On success bindListData and its helpers flatten the article, its next post and its
 * recommendations into models, and fill per-article image lists that the preview handlers later
 * open. The orientation listener runs between onResume and onPause and drives full screen through
 * the visible video holder's buttons, whose callbacks update isFullScreen.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.hardware.SensorManager
import android.os.Bundle
import android.provider.Settings
import android.view.OrientationEventListener
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.constants.ARTICLE_TYPE_RECENT
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.AdBox
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.databinding.FragmentArticleDetailBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.gallery.CustomPreviewActivity
import com.android.bastillepost.ui.component.gallery.ImageViewInfo
import com.android.bastillepost.ui.component.main.article.ArticleVideoListener
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.IntroduceModel
import com.android.bastillepost.ui.component.main.article.TitleModel
import com.android.bastillepost.ui.component.main.article.UpdateArticleListener
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.UIUtil
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.previewlibrary.GPreviewBuilder
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint(BaseFragment::class)
class ArticleDetailFragment : Hilt_ArticleDetailFragment() {

    companion object {
        @JvmStatic
        fun newInstance(articleId: Int): ArticleDetailFragment {
            val fragment = ArticleDetailFragment()
            val args = Bundle()
            // Stored under "articleId", the key onCreate reads back.
            args.putInt("articleId", articleId)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentArticleDetailBinding
    private lateinit var viewModel: ArticleDetailViewModel
    /**
     * Stays 0 if no arguments were supplied, until updateArticle replaces it.
     */
    private var articleId: Int = 0
    private lateinit var activity: ArticleDetailActivity
    private var listener: UpdateArticleListener? = null

    private lateinit var recycleView: RecyclerView
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var adapter: ArticleDetailAdapter
    /**
     * Decides whether each loaded article is saved to the recent list; read in onCreate with a
     * default of true.
     */
    private var isSaveRecent: Boolean = false;
    /**
     * True from a Loading state until Success or Error arrives; updateArticle drops requests while
     * it is set.
     */
    private var isLoading: Boolean = false;

    /**
     * Per article id, the ordered images of that article for the full-screen preview; the detail
     * and its next post each get their own entry, and gallery images go into the atlas map
     * instead.
     */
    private var articleImgMap: HashMap<Int, ArrayList<ImageViewInfo>> = HashMap()
    private var articleAtlasMap: HashMap<Int, ArrayList<ImageViewInfo>> = HashMap()
    private enum class Orientation {
        Port,
        Land;
    }


    /**
     * Set true when a video starts, false when it closes or when the orientation watch stops.
     */
    private var canRotate = false
    /**
     * Changed only inside the video listener callbacks, so full screen entered by tilting also
     * updates it, through the simulated button clicks.
     */
    private var isFullScreen = false
    /**
     * Tolerance in degrees around each axis; with 10, landscape is 80..100 or 260..280 and
     * portrait is 350..360 or 0..10.
     */
    private var threshold = 10
    /**
     * Last orientation the sensor reported, used so that each turn triggers at most one
     * full-screen switch.
     */
    private var mLastOrientation = Orientation.Port
    private var orientationListener: OrientationEventListener? = null
    /**
     * Taken from the last article that had any; passed to DFP ad models and to the popup ad
     * dialog.
     */
    private var keywords:ArrayList<String> = arrayListOf()

    fun setUpdateListener(listener: UpdateArticleListener) {
        this.listener = listener
    }

    override fun layoutBinding(): FragmentArticleDetailBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isSaveRecent = SPUtil.get(requireContext(), "SAVE_RECENT_ARTICLE", true) as Boolean

        // The host must be an ArticleDetailActivity, otherwise this cast throws.
        activity = (requireActivity() as ArticleDetailActivity)

        arguments?.let {
            articleId = it.getInt("articleId")
        }
    }

    override fun initViewBinding() {
        // layoutBinding returns this binding, so it is only usable after this method has run.
        binding = FragmentArticleDetailBinding.inflate(layoutInflater)
        avi = binding.loading

        recycleView = binding.rvList
        adapter = ArticleDetailAdapter(requireContext(), arrayListOf(), this)
        recycleView.adapter = adapter

        // The adapter reports player events here; full-screen requests are delegated to the host
        // activity, which receives the player view and its parent.
        adapter.setVideoPlayListener(object: ArticleVideoListener {
            override fun onClose() {
                canRotate = false
            }

            override fun onPlay(pos: Int) {
                canRotate = true
            }

            override fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                isFullScreen = true
                activity.enterFullScreen(parent, playerView)
            }

            override fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                isFullScreen = false
                activity.cancelFullScreen(parent, playerView)
            }

        })
    }

    override fun loadData() {
        // The result comes back asynchronously through articleUiState into handleArticle;
        // viewModel is assigned in observeViewModel, so that must run before this.
        viewModel.getArticleDetail(articleId)

        // A random guid is created once and stored, so every later counter call from this install
        // sends the same value.
        var uuid = SPUtil.get(activity, "ACCOUNT_UUID", "") as String
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
            SPUtil.put(activity, "ACCOUNT_UUID", uuid)
        }
        val params = HashMap<String, Any>()
        params["guid"] = uuid
        params["group"] = LanguageUtil.getCounterGroup(activity)
        params["postId"] = articleId
        // The payload carries guid, counter group, post id and a fixed weight of 2.
        params["weight"] = 2
        viewModel.counterArticle(params)
    }

    override fun observeViewModel() {
        // Scoped to this fragment, so the state survives configuration changes but not the
        // fragment.
        viewModel = ViewModelProvider(this).get(ArticleDetailViewModel::class.java)
        observe(viewModel.articleUiState, ::handleArticle)
    }

    internal fun handleArticle(status: UiState<Article>) {

        when (status) {
            is UiState.Loading<Article> -> {
                isLoading = true
                avi.toVisible()
                avi.show()
            }
            is UiState.Error<Article> -> {
                avi.hide()
                isLoading = false
            }
            is UiState.Success<Article> -> {
                val data = status.data
                // A Success without data leaves the spinner and isLoading untouched.
                if (data != null) {
                    avi.hide()
                    isLoading = false

                    // External articles are not rendered: the universal URL, when present, is
                    // handed to UIUtil.openWebLink and the host activity is closed either way.
                    if (data.type == "ext_article") {
                        when (val uniUrl = data.universalUrl) {
                            null -> { }
                            else -> UIUtil.openWebLink(context!!, uniUrl)
                        }
                        activity.finish()
                        return
                    }

                    // load article data
                    bindListData(data)
                    // Lets the host refresh its own UI for the article that was just bound.
                    listener?.update(data)

                    // Needed because updateArticle reuses the same list for another article.
                    recycleView.scrollToPosition(0)

                    if (isSaveRecent) {
                        // A missing feature image is stored as an empty string.
                        viewModel.insertArticle(
                            FavArticle(data.id, ARTICLE_TYPE_RECENT, data.title, data.featureImage ?: "")
                        )
                    }

                    if (data.popupAD != null) {
                        // Runs after bindListData, so the dialog receives this article's keywords.
                        activity.showAdDialog(data.popupAD!!, keywords)
                    }
                }
            }
        }

    }

    private fun bindListData(article: Article) {
        // Final order: fix_box_0, header, fix_box_1, author, body, fix_box_2, vote page, comments,
        // next post header, fix_box_3, next post body, recommendations, then the closing intro
        // item.
        val models = arrayListOf<Any>()

        article.keywords?.let {
            // Set before any ad model is built below, so every ad in this list gets these
            // keywords.
            keywords = it
        }

        article.adMap?.let { adMap ->
            val adBox = adMap.fix_box_0
            if (adBox != null) {
                addAdModel(models, adBox)
            }
        }

        addArticleInfo(models, article)

        article.adMap?.let { adMap ->
            val adBox = adMap.fix_box_1
            if (adBox != null) {
                addAdModel(models, adBox)
            }
        }

        article.author?.let { author ->
            models.add(BloggerAuthorModel(
                author.id, author.name, author.avatar!!
            ))
        }

        addArticleContent(models, article)

        article.adMap?.let { adMap ->
            val adBox = adMap.fix_box_2
            if (adBox != null) {
                addAdModel(models, adBox)
            }
        }

        article.voteUrl?.let { voteUrl ->
            val impId = SPUtil.getDeviceId()
            // The device id is appended with "&" if the URL already has a query, else with "?";
            // for example "vote?a=1" becomes "vote?a=1&impid=<id>".
            val url = if (voteUrl.contains("?")) {
                "${voteUrl}&impid=${impId}"
            } else {
                "${voteUrl}?impid=${impId}"
            }
            // The vote page is always embedded at a fixed size of 300 by 120.
            models.add(WebModel(url, 300, 120))
        }

        article.fbCommentHtml?.let { html ->
            models.add(HtmlModel(html, true))
        }

        article.nextPost?.let { nextPost ->
            addMoreArticleInfo(models, nextPost)

            article.adMap?.let { adMap ->
                val adBox = adMap.fix_box_3
                if (adBox != null) {
                    addAdModel(models, adBox)
                }
            }

            addArticleContent(models, nextPost)
        }

        // A header is added only when there is at least one recommendation, followed by one
        // feature item each.
        if (article.recommendPosts.size > 0) {
            val title = getString(R.string.article_recommend)
            models.add(TitleModel(title, ""))
            article.recommendPosts.forEach {
                models.add(FeatureModel(
                    it.id, it.title, it.featureImage
                ))
            }
        }

        // Always the last item, even when every optional section above was skipped.
        models.add(IntroduceModel())

        adapter.setData(models)
        // A full rebind, since the whole list is replaced with each article.
        adapter.notifyDataSetChanged()
    }

    private fun addMoreArticleInfo(models: ArrayList<Any>, article: Article) {
        // Falls back to a fixed red when there is no category; the category's color is stored
        // without the leading "#".
        val color = when (val category = article.category) {
            null -> "#ad0000"
            else -> "#" + category.color
        }

        models.add(MoreInfoModel(
            article.id, article.title, color, article.publishedAt!!, article.updatedAt!!
        ))
    }

    /**
     * needUpdate is passed straight into the header model; both callers here leave it false.
     */
    private fun addArticleInfo(models: ArrayList<Any>, article: Article, needUpdate: Boolean = false) {
        val featureImage = article.featureImage ?: ""
        val videoUrl = article.videoUrl ?: ""

        val color = when (val category = article.category) {
            null -> "#ad0000"
            else -> "#" + category.color
        }

        val name = when (val category = article.category) {
            null -> ""
            else -> category.name ?: ""
        }

        // A non-empty video URL selects the video header, whose holder is the one the orientation
        // logic looks for.
        if (!article.videoUrl.isNullOrEmpty()) {
            models.add(VideoInfoModel(
                article.id, article.title, name, color, featureImage,
                videoUrl, article.publishedAt!!, article.updatedAt!!,"", needUpdate
            ))
        } else {
            models.add(InfoModel(
                article.id, article.title, name, color, featureImage,
                article.publishedAt!!, article.updatedAt!!, needUpdate
            ))
        }
    }

    private fun addArticleContent(models: ArrayList<Any>, article: Article) {
        // The lists are reset per article id, so reloading the same article does not duplicate
        // images. The next post adds its own entries alongside.
        articleImgMap[article.id] = arrayListOf()
        articleAtlasMap[article.id] = arrayListOf()
        // Each content block maps to one model by its t tag; unknown tags add nothing.
        article.contents.forEach { content ->
            when (content.t) {
                "p" -> models.add(TextModel(content.v))
                "img" -> {
                    models.add(ImgModel(article.id, content.v, content.caption, content.width, content.height))
                    articleImgMap[article.id]?.add(ImageViewInfo(content.v, content.caption))
                }
                "ad" -> {
                    // Only inline ads of type "dfp" are shown; any other ad type is dropped.
                    when (content.type) {
                        "dfp" ->
                            models.add(DFPAdModel(
                                content.v, content.unitId, content.appW, content.appH, keywords
                            ))
                    }
                }
                "html" -> models.add(HtmlModel(content.v))
                "web" -> models.add(WebModel(content.v, content.width, content.height))
                "gallery" -> {
                    // A gallery with no images adds no model at all.
                    if (content.imgWithTexts.size > 0) {
                        val list = arrayListOf<String>()
                        content.imgWithTexts.forEach { atlas ->
                            val url = atlas.img ?: ""

                            list.add(url)
                            // add url to list for preview
                            articleAtlasMap[article.id]?.add(ImageViewInfo(url, atlas.text))
                        }
                        models.add(AtlasModel(article.id, list))
                    }
                }
                "youtube" -> models.add(YoutubeModel(content.v))
            }
        }
    }

    private fun addAdModel(models: ArrayList<Any>, adBox: AdBox) {
        // Only "dfp" and "newsochub" boxes produce a model; other types are skipped.
        when (adBox.type) {
            "dfp" ->
                models.add(DFPAdModel(
                    adBox.v, adBox.unitId, adBox.appW, adBox.appH, keywords))
            "newsochub" ->
                models.add(NEWSOCHUBAdModel(
                    adBox.v, adBox.unitId, adBox.appW, adBox.appH))
        }
    }

    fun updateArticle(id: Int) {
        // Ignored while a request is in flight; otherwise the new id is used for both the detail
        // request and the counter.
        if (isLoading) return
        this.articleId = id
        loadData()
    }

    fun handlePreviewImages(id: Int, url: String) {
        // Opens the preview at the first image whose URL equals the tapped one; an unknown id or
        // URL opens nothing.
        articleImgMap[id]?.let {
            val len = it.size
            for (i in 0 until len) {
                if (it[i].getUrl() == url) {
                    previewImages(it, i)
                    break
                }
            }
        }
    }

    fun handlePreviewAtlas(id: Int, url: String) {
        // Same lookup as handlePreviewImages, but over the gallery images of that article.
        articleAtlasMap[id]?.let {
            val len = it.size
            for (i in 0 until len) {
                if (it[i].getUrl() == url) {
                    previewImages(it, i)
                    break
                }
            }
        }
    }

    private fun previewImages(imageList: ArrayList<ImageViewInfo>, position: Int) {
        // The preview activity reads this shared list as well as the data passed to the builder,
        // so it is set before launching.
        CustomPreviewActivity.imageInfoList = imageList

        GPreviewBuilder.from(this)
            .to(CustomPreviewActivity::class.java)
            .setData(imageList)
            .setIsScale(true)
            .setCurrentIndex(position)
            .setSingleFling(false)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()
    }

    override fun onResume() {
        super.onResume()
        startWatch()
    }

    override fun onPause() {
        super.onPause()
        // Players are released on every pause, and tilting stops driving full screen until the
        // next resume.
        clearPlayers()
        stopWatch()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the adapter's ad resources when the fragment goes away.
        adapter.clearAds()
    }

    private fun clearPlayers() {
        // just traverse the visible items of the RecyclerView
        for (i in 0 until recycleView.childCount) {
            val itemView = recycleView.getChildAt(i)
            val holder = recycleView.getChildViewHolder(itemView)

            if (holder is VideoInfoViewHolder) {
                holder.clearPlayer()
            }
        }
    }

    private fun isAutoRotateOn(): Boolean {
        // Reads the system auto-rotate switch; 1 means on, and a missing value counts as off.
        return Settings.System.getInt(
            activity.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
    }

    private fun startWatch() {
        // Created once and kept, so later resumes only enable it again.
        if (orientationListener == null) {
            orientationListener = object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
                override fun onOrientationChanged(orientation: Int) {
                    // When the user has locked rotation, tilting never changes full screen.
                    if (!isAutoRotateOn()) {
                        return
                    }

                    // Enters full screen only on a fresh turn to landscape while windowed, then
                    // records Land so the same turn does not fire again.
                    if (!isFullScreen && mLastOrientation != Orientation.Land && isLandscape(orientation) ) {
                        if (orientationListener != null) {
                            enterFullScreen()
                        }
                        mLastOrientation = Orientation.Land
                    } else if (isFullScreen && mLastOrientation != Orientation.Port && isPortrait(orientation)) {
                        if (orientationListener != null) {
                            cancelFullScreen()
                        }
                        mLastOrientation = Orientation.Port
                    }

                    // Keeps the recorded orientation current even when no switch happened, e.g.
                    // turning to landscape while already full screen records Land without
                    // clicking.
                    if (mLastOrientation == Orientation.Land && isPortrait(orientation)) {
                        mLastOrientation = Orientation.Port
                    } else if (mLastOrientation == Orientation.Port && isLandscape(orientation)) {
                        mLastOrientation = Orientation.Land
                    }
                }
            }
        }
        orientationListener?.enable()
    }

    private fun enterFullScreen() {
        getPlayVideoHolder()?.performEnterFullScreenClick()
    }

    private fun cancelFullScreen() {
        getPlayVideoHolder()?.performCancelFullScreenClick()
    }

    /**
     * Returns the first visible video holder that has a player, or null, in which case entering or
     * leaving full screen does nothing.
     */
    private fun getPlayVideoHolder(): VideoInfoViewHolder? {
        // just traverse the visible items of the RecyclerView
        for (i in 0 until recycleView.childCount) {
            val itemView = recycleView.getChildAt(i)
            val holder = recycleView.getChildViewHolder(itemView)

            if (holder is VideoInfoViewHolder) {
                if (holder.player != null) {
                    return holder
                }
            }
        }

        return null
    }

    private fun isLandscape(orientation: Int): Boolean {
        // Both ranges are inclusive; angles between them, such as 45, count as neither orientation
        // and leave the state unchanged.
        return (orientation in (90 - threshold)..(90 + threshold)
                || orientation in (270 - threshold) .. (270 + threshold))
    }

    private fun isPortrait(orientation: Int): Boolean {
        // The sensor reports angles from 0 to 359, so portrait spans both ends around 0; the
        // flat-device value of -1 matches neither range.
        return (orientation >= 360 - threshold && orientation <= 360
                || orientation >= 0 && orientation <= threshold)
    }

    private fun stopWatch() {
        // The listener is kept and can be enabled again by startWatch.
        orientationListener?.disable()
        canRotate = false
    }

}
