/*
 * Builds the home feed screen. Pull-to-refresh asks the view model for fresh HomeData, and each
 * successful result is flattened into one mixed list of banner, feature, video, title, blogger,
 * intro and ad models, which goes to ArticleAdapter together with a parallel list of the articles
 * shown. The view model's UI state drives the loading indicator and ends the refresh. A font scale
 * change simply redraws the list. Video players in visible rows are stopped when another video
 * plays and when the fragment pauses, and full-screen requests go to the host MainActivity. The
 * observers and loadData use the adapter and views that initViewBinding creates, so that set-up
 * has to come first.
 */
package com.android.bastillepost.ui.component.main.home

import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.AdBox
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.HomeData
import com.android.bastillepost.databinding.FragmentHomeBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.article.ArticleAdapter
import com.android.bastillepost.ui.component.main.article.ArticleVideoListener
import com.android.bastillepost.ui.component.main.article.BannerModel
import com.android.bastillepost.ui.component.main.article.BannersModel
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.IntroduceModel
import com.android.bastillepost.ui.component.main.article.TitleModel
import com.android.bastillepost.ui.component.main.article.VideoModel
import com.android.bastillepost.ui.component.main.article.VideoViewHolder
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.ui.component.main.blogger.BloggerOpenModel
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.GAUtil
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.observe
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint(BaseFragment::class)
class HomeFragment : Hilt_HomeFragment() {

    private lateinit var viewModel: HomeViewModel
    private lateinit var recycleView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var avi: AVLoadingIndicatorView
    /**
     * Set in onCreate by casting the host activity. It is used for colours, the ad dialog and
     * full-screen switching.
     */
    private lateinit var activity: MainActivity
    private lateinit var adapter: ArticleAdapter
    private lateinit var binding: FragmentHomeBinding
    /**
     * binding is lateinit, so calling this before initViewBinding throws.
     */
    override fun layoutBinding(): FragmentHomeBinding {
        return binding
    }

    /**
     * The same keyword list goes to every DFP ad model and to the popup ad dialog.
     */
    val AD_KEYWORDS = arrayListOf("bastillepost")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not a MainActivity.
        activity = requireActivity() as MainActivity
    }

    override fun initViewBinding() {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        avi = binding.loading
        recycleView = binding.rvList
        refreshLayout = binding.lyRefresh
        // A refresh reloads the whole home payload; handleHomeData stops the refresh spinner on
        // both success and error.
        refreshLayout.setOnRefreshListener { loadData() }
        // Both backing lists start empty; bindListData replaces them through setData.
        adapter = ArticleAdapter(
            requireActivity(),
            viewLifecycleOwner,
            requireContext(),
            arrayListOf(),
            arrayListOf()
        )
        adapter.setVideoPlayListener(object : ArticleVideoListener {
            // position is ignored: every video holder currently attached to the RecyclerView is
            // cleared.
            override fun onPlay(position: Int) {
                clearPlayers()
            }

            override fun onClose() {}

            override fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                activity.enterFullScreen(parent, playerView)
            }

            override fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                activity.cancelFullScreen(parent, playerView)
            }
        })
        recycleView.adapter = adapter
    }

    override fun loadData() {
        getHomeData()
    }

    override fun getRecycleView(): RecyclerView {
        return recycleView
    }

    private fun getHomeData() {
        viewModel.getHomeData()
    }

    override fun observeViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned while the fragment lives.
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        observe(viewModel.homeDataUiState, ::handleHomeData)
        observe(FontHelper.fontScale, ::handlerFontScale)
    }

    private fun handlerFontScale(scale: Float) {
        // scale itself is unused. A full rebind makes every row re-read the current font scale.
        adapter.notifyDataSetChanged()
    }

    private fun handleHomeData(status: UiState<HomeData>) {
        when (status) {
            is UiState.Loading -> {
                avi.show()
            }

            is UiState.Success -> {
                // A Success carrying null data does nothing, so the indicator and refresh state
                // stay as they were.
                status.data?.run {
                    GAUtil.pageImpression(gaInfo)
                    bindListData(this)
                    refreshLayout.finishRefresh()
                    avi.hide()
                    // The popup ad is offered after every successful load, refreshes included.
                    popupAD?.let {
                        activity.showAdDialog(it, AD_KEYWORDS)
                    }
                }
            }

            is UiState.Error -> {
                avi.hide()
                refreshLayout.finishRefresh()
            }
        }
    }

    /**
     * The list order is fixed: box 0, the banner section, box 2, up to 12 feature posts with boxes
     * 3–7, the blogger section, box 8, any further feature posts, box 9, category posts with boxes
     * 10–23, then the intro row.
     */
    private fun bindListData(data: HomeData) {
        val bannerPosts = data.bannerPosts
        val featurePosts = data.featurePosts
        val bloggerPosts = data.bloggerPosts
        val featureCategoryPosts = data.featureCategoryPosts
        val adMap = data.adMap

        val allArticle = arrayListOf<Article>()
        val allModel = arrayListOf<Any>()
        adMap.mobile_box_0?.let { addAdModel(allModel, it) }
        val red = ContextCompat.getColor(activity, R.color.primary_red)
        // Index 0 adds a borderless carousel of all banner posts, followed by box 1. Index 1 adds
        // a single banner, or a video if it has a URL. Later indices add features or videos. With
        // 4 banner posts, the carousel holds all 4, then come a banner for post 1 and features for
        // posts 2 and 3, while allArticle gets each post once.
        bannerPosts.forEachIndexed { banner_index, article ->
            allArticle.add(article)
            when {
                banner_index < 1 -> {
                    val bannersModel = BannersModel(arrayListOf())
                    bannerPosts.forEach {
                        bannersModel.data.add(getBannerModel(it, red, false))
                    }
                    allModel.add(bannersModel)
                    adMap.mobile_box_1?.let { addAdModel(allModel, it) }
                }

                banner_index < 2 -> {
                    if (article.videoUrl.isNullOrEmpty())
                        allModel.add(getBannerModel(article, red))
                    else allModel.add(
                        VideoModel(
                            article.id,
                            article.title,
                            article.featureImage,
                            article.videoUrl,
                            red
                        )
                    )
                }

                else -> {
                    if (article.videoUrl.isNullOrEmpty())
                        allModel.add(getFeatureModel(article, red))
                    else allModel.add(
                        VideoModel(
                            article.id,
                            article.title,
                            article.featureImage,
                            article.videoUrl,
                            red
                        )
                    )
                }
            }
        }
        adMap.mobile_box_2?.let { addAdModel(allModel, it) }
        allModel.add(getTitleModel(R.string.article_feature))
        // Ads follow the posts at indices 1, 5, 7, 9 and 11, i.e. after the 2nd, 6th, 8th, 10th
        // and 12th feature posts. With only 4 posts, only box 3 can appear.
        for (i in 0 until min(12, featurePosts.size)) {
            val article = featurePosts[i]
            allArticle.add(article)
            allModel.add(getBigOrSmallModel(article, i, red))
            when (i) {
                1 -> adMap.mobile_box_3?.let { addAdModel(allModel, it) }
                5 -> adMap.mobile_box_4?.let { addAdModel(allModel, it) }
                7 -> adMap.mobile_box_5?.let { addAdModel(allModel, it) }
                9 -> adMap.mobile_box_6?.let { addAdModel(allModel, it) }
                11 -> adMap.mobile_box_7?.let { addAdModel(allModel, it) }
            }
        }
        // The blogger section, its title included, appears only when there are blogger posts. Each
        // title is prefixed with its author's name when one exists.
        if (bloggerPosts.size > 0) {
            allModel.add(getTitleModel(R.string.article_blog))
            bloggerPosts.forEach {
                allArticle.add(it)
                val authorName = it.author?.name ?: ""
                allModel.add(getFeatureModel(it, red, authorName))
            }
            if (LanguageUtil.isBloggerEnable(activity)) {
                val openBloggerModel = BloggerOpenModel(MainActivity.bloggerColor)
                allModel.add(openBloggerModel)
            }
        }
        adMap.mobile_box_8?.let { addAdModel(allModel, it) }
        // This holds only when there are more than 12 feature posts. i continues from 12, so the
        // every-third-banner pattern carries on: index 14 gives (14+1)%3==0, a banner.
        if (min(12, featurePosts.size) < featurePosts.size) {
            allModel.add(getTitleModel(R.string.article_feature))
            for (i in 12 until featurePosts.size) {
                val article = featurePosts[i]
                allArticle.add(article)
                allModel.add(getBigOrSmallModel(article, i, red))
            }
        }
        adMap.mobile_box_9?.let { addAdModel(allModel, it) }
        allModel.add(getTitleModel(R.string.article_category))
        // category post index -> ad box inserted right after that post
        val insertAdIndex = hashMapOf(
            5 to adMap.mobile_box_10,
            11 to adMap.mobile_box_11,
            17 to adMap.mobile_box_12,
            23 to adMap.mobile_box_13,
            29 to adMap.mobile_box_14,
            35 to adMap.mobile_box_15,
            41 to adMap.mobile_box_16,
            47 to adMap.mobile_box_17,
            53 to adMap.mobile_box_18,
            59 to adMap.mobile_box_19,
            65 to adMap.mobile_box_20,
            71 to adMap.mobile_box_21,
            77 to adMap.mobile_box_22,
            83 to adMap.mobile_box_23
        )
        // A box goes after every sixth category post, from index 5 up to 83. Indices past 83 get
        // none, and with 20 posts only boxes 10, 11 and 12 are placed, after indices 5, 11 and 17.
        for (i in featureCategoryPosts.indices) {
            val article = featureCategoryPosts[i]
            allArticle.add(article)
            allModel.add(getBigOrSmallModel(article, i, red))
            insertAdIndex[i]?.let { addAdModel(allModel, it) }
        }
        allModel.add(IntroduceModel())

        // Ads held by the adapter from the previous load are cleared before the new list replaces
        // it.
        adapter.clearAds()
        adapter.setData(allModel, allArticle)
        adapter.notifyDataSetChanged()
    }

    // Video posts get a video item; otherwise every third post is shown as a banner
    private fun getBigOrSmallModel(
        post: Article,
        i: Int,
        color: Int,
    ): Any {
        // Example: with i = 0, 1, 2 and no videos, the rows are feature, feature, banner, because
        // (2+1)%3==0.
        return if (post.videoUrl.isNullOrEmpty()) {
            if ((i + 1) % 3 == 0) {
                getBannerModel(post, color)
            } else {
                getFeatureModel(post, color)
            }
        } else {
            VideoModel(post.id, post.title, post.featureImage, post.videoUrl, color)
        }
    }

    private fun getFeatureModel(
        post: Article,
        color: Int,
        authorName: String = "",
    ): FeatureModel {
        // An author name X turns the title into 【X】 followed by the post title. An empty name
        // leaves the title unchanged.
        val title = if (authorName.length > 0) {
            "【" + authorName + "】" + post.title
        } else post.title
        return FeatureModel(
            post.id,
            title,
            post.featureImage,
            false,
            color,
        )
    }

    /**
     * showBorder defaults to true. Only carousel items pass false.
     */
    private fun getBannerModel(
        post: Article,
        color: Int,
        showBorder: Boolean = true,
    ): BannerModel {
        return BannerModel(
            post.id,
            post.title,
            post.featureImage,
            color,
            showBorder,
        )
    }

    private fun getTitleModel(resourceId: Int): TitleModel {
        val title = getString(resourceId)
        // The second argument is always an empty string here.
        return TitleModel(title, "")
    }

    private fun clearPlayers() {
        // Only holders attached as children are visited; recycled off-screen holders are not
        // touched.
        for (i in 0 until recycleView.childCount) {
            val holder = recycleView.getChildViewHolder(recycleView.getChildAt(i))
            if (holder is VideoViewHolder) {
                holder.clearPlayer()
            }
        }
    }

    private fun addAdModel(models: ArrayList<Any>, adBox: AdBox) {
        // Box types other than "dfp" and "newsochub" add nothing, so that slot is simply left out
        // of the list.
        if (adBox.type == "dfp") {
            models.add(
                DFPAdModel(
                    adBox.v, adBox.unitId, adBox.appW, adBox.appH, AD_KEYWORDS
                )
            )
        } else if (adBox.type == "newsochub") {
            models.add(NEWSOCHUBAdModel(adBox.v, adBox.unitId, adBox.appW, adBox.appH))
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the players in visible video rows, so playback does not continue in the
        // background.
        clearPlayers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ads held by the adapter are cleared when the fragment is destroyed.
        adapter.clearAds()
    }
}
