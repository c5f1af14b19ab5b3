/*
 * Shows a paged, pull-to-refresh list of posts for one category, mixing article rows, video rows
 * and ad slots. Pull and load-more gestures adjust the page counter and ask CategoryViewModel for
 * that page. The observed UiState then either replaces the post list (page 1) or appends to it,
 * and bindListData rebuilds every row model from the whole list. Video playback and full-screen
 * switching go through the host MainActivity. loadData relies on viewModel, which observeViewModel
 * sets, and the handlers rely on adapter and refreshLayout, which initViewBinding sets.
 */
package com.android.bastillepost.ui.component.main.category

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.AdBox
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.CategoryPosts
import com.android.bastillepost.databinding.FragmentCategoryBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.article.ArticleAdapter
import com.android.bastillepost.ui.component.main.article.ArticleVideoListener
import com.android.bastillepost.ui.component.main.article.BannerModel
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.ui.component.main.article.VideoModel
import com.android.bastillepost.ui.component.main.article.VideoViewHolder
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class CategoryFragment : Hilt_CategoryFragment() {

    private lateinit var binding: FragmentCategoryBinding
    private lateinit var viewModel: CategoryViewModel
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var recycleView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: ArticleAdapter
    private lateinit var activity: MainActivity
    /**
     * Page number sent to the API: reset to 1 on refresh, raised on load-more, and lowered again
     * when a later page fails.
     */
    private var page: Int = 1
    /**
     * Non-ad posts only, rebuilt from posts on each bind and passed to the adapter alongside the
     * row models.
     */
    private var articles: ArrayList<Article> = arrayListOf()
    /**
     * Every post received so far, ad slots included, in display order; bindListData reads this
     * whole list each time.
     */
    private var posts: ArrayList<Article> = arrayListOf()
    /**
     * Count of real articles on the first page, used as the threshold for spotting the last page.
     */
    private var pageSize: Int = 0
    private var largeImageViewMode: Boolean = false
    var categoryId: Int = 0
    /**
     * Kept when the argument bundle has no name; also used as an ad keyword.
     */
    var categoryName: String = "分類"

    companion object {
        /**
         * The two bundle keys written here are the ones onCreate reads back.
         */
        fun newInstance(id: Int, name: String): CategoryFragment {
            val args = Bundle()
            args.putInt("categoryId", id)
            args.putString("categoryName", name)
            return CategoryFragment().apply {
                arguments = args
            }
        }
    }

    override fun layoutBinding(): FragmentCategoryBinding {
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt gives 0 when the key is absent, so categoryId stays 0 for a fragment
            // built without newInstance.
            categoryId = it.getInt("categoryId")
        }
        arguments?.let {
            categoryName = it.getString("categoryName") ?: categoryName
        }
        // Stores the host as MainActivity; the cast throws if the fragment sits in any other
        // activity.
        init()
    }

    override fun initViewBinding() {
        binding = FragmentCategoryBinding.inflate(layoutInflater)
        avi = binding.loading
        recycleView = binding.rvList
        adapter = ArticleAdapter(
            requireActivity(),
            viewLifecycleOwner,
            requireContext(),
            arrayListOf(),
            arrayListOf()
        )
            .apply {
                setVideoPlayListener(object : ArticleVideoListener {
                    override fun onPlay(position: Int) {
                        // Starting a video clears the players of every attached video row.
                        clearPlayers()
                    }

                    override fun onClose() {
                    }

                    override fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                        // Full-screen handling is delegated to the host activity.
                        activity.enterFullScreen(parent, playerView)
                    }

                    override fun onCancelFullScreenClick(
                        parent: ViewGroup,
                        playerView: StyledPlayerView
                    ) {
                        activity.cancelFullScreen(parent, playerView)
                    }

                })
            }
        recycleView.adapter = adapter

        refreshLayout = binding.lyRefresh
        refreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes the next success replace the list; load-more is re-enabled
            // because an earlier short page may have turned it off.
            page = 1
            refreshLayout.setEnableLoadMore(true)
            loadData()
        }

        refreshLayout.setOnLoadMoreListener {
            page++
            loadData()
        }
    }

    private fun clearPlayers() {
        // childCount covers only the rows currently attached, so off-screen holders are not
        // visited.
        for (i in 0 until recycleView.childCount) {
            val child = recycleView.getChildAt(i)
            val holder = recycleView.getChildViewHolder(child)
            if (holder is VideoViewHolder) {
                holder.clearPlayer()
            }
        }
    }

    private fun init() {
        activity = requireActivity() as MainActivity
    }

    override fun getRecycleView(): RecyclerView? {
        return recycleView
    }

    override fun loadData() {
        //API 取得
        val map = HashMap<String, Any>()
        // Both values are read at call time, so page must already be updated by the refresh or
        // load-more listener.
        map["categoryId"] = categoryId
        map["page"] = page
        viewModel.getCategoryPosts(map)
    }

    override fun observeViewModel() {
        // Scoped to this fragment, so each category fragment gets its own view model.
        viewModel = ViewModelProvider(this)[CategoryViewModel::class.java]
        viewModel.categoryPostsUiStatus.observe(this, this::handleCategoryPosts)
        FontHelper.fontScale.observe(this, this::handlerFontScale)
    }

    private fun handlerFontScale(scale: Float) {
        // Rebinds every row so text is redrawn at the new scale.
        adapter.notifyDataSetChanged()
    }

    private fun handleCategoryPosts(status: UiState<CategoryPosts>) {
        // apply returns the non-null status, so the elvis chain stops at the first matching state;
        // a Success with null data does nothing.
        status.takeIf { it is UiState.Loading }?.apply {
            avi.toVisible()
            avi.show()
        } ?: status.takeIf { it is UiState.Success }?.apply {
            data?.let { categoryPosts ->
                avi.hide()
                largeImageViewMode = categoryPosts.largeImageViewMode
                // Example: a first page of 10 posts with 2 ads gives pageSize 8; a later page
                // holding 5 real articles then switches load-more off.
                if (page == 1) {
                    posts = categoryPosts.posts
                    // page size counts only real articles, not ad slots (id 0)
                    pageSize = categoryPosts.posts.filter { it.id == 0 }.let {
                        categoryPosts.posts.size - it.size
                    }
                } else {
                    // A later page with fewer articles than the first page is taken as the last
                    // one, so load-more stays off until the next refresh.
                    if (categoryPosts.posts.count { it.id != 0 } < pageSize) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    posts.addAll(categoryPosts.posts)
                }
                bindListData()
                refreshLayout.finishRefresh(true)
                refreshLayout.finishLoadMore(true)

                // A popup ad is shown whenever a successful response carries one, on any page.
                categoryPosts.popupAD?.let {
                    activity.showAdDialog(it, getAdKeywords())
                }
            }

        } ?: status.takeIf { it is UiState.Error }?.apply {
            avi.hide()
            // A failed later page is asked for again on the next load-more.
            if (page > 1) page--
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }
    }

    private fun bindListData() {
        val models = arrayListOf<Any>()
        articles = arrayListOf()
        // Counts only real articles across the whole list, so ads do not shift the banner rhythm
        // and it stays the same when pages are appended.
        var pos = 0
        posts.forEach { post ->
            if (post.id == 0) { //is ad model
                post.ad?.let {
                    addAdModel(models, it)
                }
            } else {
                pos++
                articles.add(post)
                // A video URL takes precedence over the banner and feature layouts, but the
                // article still advances pos.
                if (!post.videoUrl.isNullOrEmpty()) {
                    models.add(
                        VideoModel(
                            post.id,
                            post.title,
                            post.featureImage,
                            post.videoUrl
                        )
                    )
                } else if (largeImageViewMode || pos % 3 == 0) {
                    // every third article is shown as a banner unless large image mode is on
                    models.add(
                        BannerModel(
                            post.id,
                            post.title,
                            post.featureImage
                        )
                    )
                } else {
                    // Example: with large image mode off, non-video articles at pos 1 and 2 become
                    // features and pos 3 becomes a banner, as does pos 6.
                    models.add(
                        FeatureModel(
                            post.id,
                            post.title,
                            post.featureImage,
                        )
                    )
                }
            }
        }

        if (page == 1) {
            // Ads are cleared only when the list starts over, so appending a page leaves the
            // adapter's ad state in place.
            adapter.clearAds()
        }
        // Replaces the adapter contents with models rebuilt from every post, not just the new
        // page.
        adapter.setData(models, articles)
        adapter.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Players are cleared whenever the fragment leaves the foreground.
        clearPlayers()
    }

    private fun addAdModel(models: ArrayList<Any>, adBox: AdBox) {
        // Only the "dfp" and "newsochub" types produce a row; an ad box of any other type is
        // dropped without a placeholder.
        if (adBox.type == "dfp") {
            models.add(
                DFPAdModel(
                    adBox.v,
                    adBox.unitId,
                    adBox.appW,
                    adBox.appH,
                    getAdKeywords()
                )
            )
        } else if (adBox.type == "newsochub") {
            models.add(
                NEWSOCHUBAdModel(
                    adBox.v,
                    adBox.unitId,
                    adBox.appW,
                    adBox.appH
                )
            )
        }
    }

    private fun getAdKeywords(): ArrayList<String> {
        // Pairs the category name with a fixed string resource; the same pair is used for DFP rows
        // and popup ads.
        return arrayListOf(categoryName, getString(R.string.article_category))
    }
}
