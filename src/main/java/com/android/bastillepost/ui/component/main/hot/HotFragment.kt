/*
 * Shows the hot-articles screen, which has daily, weekly and monthly rankings behind a three-tab
 * bar and supports pull-to-refresh. Views and the adapter are wired in initViewBinding, and
 * observeViewModel creates the view model and subscribes to its state. After that, loadData can
 * trigger a fetch. Each successful result is cached in the three lists and the ad map, so
 * switching tabs only rebuilds the adapter rows from memory. A popup ad is handed to the host
 * activity when one is present.
 */
package com.android.bastillepost.ui.component.main.hot

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.AdBox
import com.android.bastillepost.data.dto.article.AdMap
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.HotData
import com.android.bastillepost.databinding.FragmentHotBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.article.ArticleAdapter
import com.android.bastillepost.ui.component.main.article.BannerModel
import com.android.bastillepost.ui.component.main.article.IntroduceModel
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.observe
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class HotFragment : Hilt_HotFragment() {
    private lateinit var viewModel: HotViewModel
    /**
     * Valid only after initViewBinding has assigned binding; reading it earlier throws because the
     * property is lateinit.
     */
    override fun layoutBinding(): FragmentHotBinding = binding

    // BINDING
    private lateinit var binding: FragmentHotBinding
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var tabLayout: TabLayout
    private lateinit var recycleView: RecyclerView
    private lateinit var adapter: ArticleAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    /**
     * Set in onCreate by casting the host, so this fragment must live inside MainActivity or the
     * cast throws ClassCastException.
     */
    private lateinit var activity: MainActivity

    // DATA
    val AD_KEYWORDS = arrayListOf("hot", "熱門")
    /**
     * Results of the last successful fetch, kept so that a tab switch can rebind without another
     * request.
     */
    private var dailyPosts = ArrayList<Article>()
    private var weeklyPosts = ArrayList<Article>()
    private var monthlyPosts = ArrayList<Article>()
    /**
     * Holds the optional ad boxes that are interleaved into the daily list only.
     */
    private var adMap = AdMap()
    // ----------
    // INITIALIZATION
    // ----------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = requireActivity() as MainActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViewBinding() {
        binding = FragmentHotBinding.inflate(layoutInflater)

        avi = binding.loading
        tabLayout = binding.tabLayout
        recycleView = binding.rvList
        // Starts with empty lists; rows appear only once bindListData supplies models.
        adapter = ArticleAdapter(requireActivity(), viewLifecycleOwner, requireContext(), ArrayList(), ArrayList())
        recycleView.adapter = adapter
        refreshLayout = binding.lyRefresh
        // A pull-to-refresh refetches everything, and handleHotData later ends the refresh
        // animation with success or failure.
        refreshLayout.setOnRefreshListener {
            loadData()
        }
        initTabLayout()
    }

    override fun getRecycleView(): RecyclerView {
        return recycleView
    }

    override fun loadData() {
        // Depends on viewModel set in observeViewModel; calling this before that throws
        // UninitializedPropertyAccessException.
        viewModel.getHotData()
    }

    override fun observeViewModel() {
        viewModel = ViewModelProvider(this)[HotViewModel::class.java]
        observe(this, viewModel.hotDataUiState, ::handleHotData)

        observe(this, FontHelper.fontScale, ::handlerFontScale)
    }

    private fun handlerFontScale(scale: Float) {
        // The scale value is ignored; a full redraw makes every visible row bind again.
        adapter.notifyDataSetChanged()
    }
    // ----------
    // HANDLER
    // ----------

    private fun handleHotData(status: UiState<HotData>) {
        if (status is UiState.Loading) {
            // Show loading indicator
            avi.show()
        } else if (status is UiState.Success) {
            // A success carrying null data changes nothing, so the indicator and the refresh state
            // stay as they were.
            status.data?.let { data ->
                dailyPosts = data.dailyPosts
                weeklyPosts = data.weeklyPosts
                monthlyPosts = data.monthlyPosts
                adMap = data.adMap
                // Bind articles to adapter
                bindListData()
                // finishRefresh(true) ends the pull-to-refresh animation with success.
                refreshLayout.finishRefresh(true)
                // Hide loading indicator
                avi.hide()
                // Check and show popup ad
                if (data.popupAD != null)
                    // The same keyword list used for inline DFP ads is passed to the popup.
                    activity.showAdDialog(data.popupAD, AD_KEYWORDS)
            }
        } else if (status is UiState.Error) {
            // Hide loading indicator
            avi.hide()
            refreshLayout.finishRefresh(false)
        }
    }

    // Helper method to bind articles to adapter
    private fun bindListData() {
        // Tab positions map 0 to daily, 1 to weekly and 2 to monthly; any other position,
        // including -1 when no tab is selected, yields an empty list with only the intro row.
        val articles = when (tabLayout.selectedTabPosition) {
            0 -> dailyPosts
            1 -> weeklyPosts
            2 -> monthlyPosts
            else -> ArrayList() // Default to empty list
        }
        val models = ArrayList<Any>()
        val ids = ArrayList<Any>()
        articles.forEachIndexed { index, article ->
            val id = article.id
            ids.add(id)
            models.add(
                BannerModel(
                    id = id,
                    title = article.title,
                    img = article.featureImage,
                    topText = "Top ${index + 1}"
                )
            )
            // Ads go only into the daily tab, after the article at every third index from 2 to 20,
            // one box per slot. For example, ten daily articles with all boxes present and of a
            // known type give A0 A1 A2 ad0 A3 A4 A5 ad1 A6 A7 A8 ad2 A9 and the intro, which is 14
            // models. A missing box just skips that slot.
            if(tabLayout.selectedTabPosition == 0){
                // Add ad models
                when(index){
                    2 -> {
                        val adBox = adMap.mobile_box_0
                        adBox?.let { addAdModel(models, it) }
                    }
                    5 -> {
                        val adBox = adMap.mobile_box_1
                        adBox?.let { addAdModel(models, it) }
                    }
                    8 -> {
                        val adBox = adMap.mobile_box_2
                        adBox?.let { addAdModel(models, it) }
                    }
                    11 -> {
                        val adBox = adMap.mobile_box_3
                        adBox?.let { addAdModel(models, it) }
                    }
                    14 -> {
                        val adBox = adMap.mobile_box_4
                        adBox?.let { addAdModel(models, it) }
                    }
                    17 -> {
                        val adBox = adMap.mobile_box_5
                        adBox?.let { addAdModel(models, it) }
                    }
                    20 -> {
                        val adBox = adMap.mobile_box_6
                        adBox?.let { addAdModel(models, it) }
                    }
                }
            }
        }

        // Add introduction model at the end
        models.add(IntroduceModel())

        // Update adapter with new data
        adapter.clearAds()
        // Ads are cleared before the new list is set, so no ad views remain from the previous tab
        // or fetch.
        adapter.setData(models, articles)
        adapter.notifyDataSetChanged()

        // Scroll to top
        recycleView.scrollToPosition(0)
    }

    private fun addAdModel(models: ArrayList<Any>, adBox: AdBox) {
        // Only the "dfp" and "newsochub" types produce a model; any other type adds nothing, and
        // the slot is silently dropped. Only DFP ads receive the keywords.
        if(adBox.type == "dfp"){
            models.add(
                DFPAdModel(
                    id = adBox.v,
                    unitId = adBox.unitId,
                    width = adBox.appW,
                    height = adBox.appH,
                    keywords = AD_KEYWORDS
                )
            )
        }else if(adBox.type == "newsochub"){
            models.add(
                NEWSOCHUBAdModel(
                    id = adBox.v,
                    unitId = adBox.unitId,
                    width = adBox.appW,
                    height = adBox.appH
                )
            )
        }
    }

    private fun initTabLayout() {
        // Give the second tab a bordered background while keeping its padding
        val tabStrip = (tabLayout.getChildAt(0) as ViewGroup)
        // The tab bar's first child is the strip holding one view per tab, so this walks the tab
        // item views directly.
        val tabCount = tabStrip.childCount
        for (i in 0 until tabCount) {
            val tabItem = tabStrip.getChildAt(i)
            if (tabItem != null) {
                if (i == 1) {
                    // The padding is saved first because setting a background drawable can replace
                    // the view's padding with the drawable's own, and restoring it keeps the tab's
                    // size unchanged.
                    val paddingStart = tabItem.paddingStart
                    val paddingTop = tabItem.paddingTop
                    val paddingEnd = tabItem.paddingEnd
                    val paddingBottom = tabItem.paddingBottom
                    ViewCompat.setBackground(tabItem, AppCompatResources.getDrawable(requireContext(),
                        R.drawable.shape_tab_layout_border))
                    ViewCompat.setPaddingRelative(tabItem, paddingStart, paddingTop, paddingEnd, paddingBottom)
                }
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                BLog.d("onTabSelected ${tab?.position}")
                if (tab != null) {
                    // Rebinds from the cached lists with no network call; reselecting the current
                    // tab does nothing beyond logging.
                    bindListData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                BLog.d("onTabUnselected ${tab?.position}")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                BLog.d("onTabReselected ${tab?.position}")
            }
        })
    }
}
