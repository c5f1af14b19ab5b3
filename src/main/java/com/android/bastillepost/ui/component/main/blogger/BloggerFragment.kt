/*
 * Shows a paged grid of bloggers with pull-to-refresh and load-more. Each gesture sets page and
 * calls loadData, which asks BloggerViewModel for that page; results arrive through
 * blogDataUiState in handleBloggers, which replaces or extends the cached bloggers list and
 * rebuilds the adapter's items. The grid has three columns, with the open button spanning a full
 * row above the author tiles. viewModel is set only in observeViewModel, so that must run before
 * any load.
 */
package com.android.bastillepost.ui.component.main.blogger

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Blogger
import com.android.bastillepost.databinding.FragmentBloggerBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toVisible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

@AndroidEntryPoint(BaseFragment::class)
class BloggerFragment : Hilt_BloggerFragment() {

    private lateinit var binding: FragmentBloggerBinding

    private lateinit var recycleView: androidx.recyclerview.widget.RecyclerView

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var avi: AVLoadingIndicatorView

    private lateinit var adapter: BloggerAdapter

    /**
     * Page number sent to the view model; 1 means a fresh list.
     */
    private var page = 1

    /**
     * Size of the first page, taken as the full-page size: a later page with fewer items ends
     * load-more.
     */
    private var pageSize = 0

    /**
     * Color from the fragment arguments, used for the open button and passed on to author screens.
     */
    var bgcolor = ""

    /**
     * All bloggers loaded so far, across every page fetched since the last page 1.
     */
    private var bloggers: ArrayList<Blogger> = arrayListOf()

    private lateinit var viewModel: BloggerViewModel

    override fun layoutBinding() = binding

    companion object {
        fun newInstance(color: String): BloggerFragment {
            val args = Bundle()
            args.putString("color", color)
            val fragment = BloggerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            bgcolor = it.getString("color") ?: bgcolor
        }
    }

    override fun initViewBinding() {
        binding = FragmentBloggerBinding.inflate(layoutInflater)
        with(binding) {
            avi = loading

            recycleView = rvList

            refreshLayout = lyRefresh
            // Refreshing restarts at page 1 and reopens load-more, which a short page may have
            // disabled.
            refreshLayout.setOnRefreshListener {
                page = 1
                refreshLayout.setEnableLoadMore(true)
                loadData()
            }
            refreshLayout.setOnLoadMoreListener {
                // page is advanced before the request; the error branch in handleBloggers steps it
                // back.
                page++
                loadData()
            }

            val ctx = requireContext()
            adapter = BloggerAdapter(ctx, arrayListOf(), bgcolor)
            val gridLayoutManager = GridLayoutManager(ctx, 3).apply {
                orientation = androidx.recyclerview.widget.RecyclerView.VERTICAL
                // The open button fills the whole row, authors take one column each
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        val viewType = adapter.getItemViewType(position)
                        if (viewType == BloggerViewType.OPEN.type) return 3
                        if (viewType == BloggerViewType.AUTHOR.type) return 1
                        return -1
                    }
                }
            }
            recycleView.layoutManager = gridLayoutManager
            recycleView.adapter = adapter
        }
    }

    override fun getRecycleView(): androidx.recyclerview.widget.RecyclerView {
        return recycleView
    }

    private fun getBloggers() {
        val data = mapOf(
            "page" to page
        )
        viewModel.getBlogs(data)
    }

    override fun loadData() {
        getBloggers()
    }

    override fun observeViewModel() {
        viewModel = ViewModelProvider(this)[BloggerViewModel::class.java]
        observe(this, viewModel.blogDataUiState, ::handleBloggers)
    }

    private fun handleBloggers(status: UiState<ArrayList<Blogger>>) {
        when (status) {
            is UiState.Loading -> showLoading()
            is UiState.Error -> {
                avi.hide()
                // A failed later page is asked for again on the next load-more.
                if (page > 1) page--
                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            }
            is UiState.Success -> {
                avi.hide()
                // A success with null data leaves the list unchanged and ends both gestures.
                val loadingData = status.data ?: run {
                    refreshLayout.finishRefresh(true)
                    refreshLayout.finishLoadMore(true)
                    return
                }
                // Page 1 replaces the cache, so a refresh drops earlier pages; later pages append.
                // Example: a first page of 20 sets pageSize to 20; if page 3 returns 12, load-more
                // is turned off and the 12 are still added.
                if (page == 1) {
                    bloggers = loadingData
                    pageSize = loadingData.size
                } else {
                    if (loadingData.size < pageSize) refreshLayout.setEnableLoadMore(false)
                    bloggers.addAll(loadingData)
                }
                bindListData()
                refreshLayout.finishRefresh(true)
                refreshLayout.finishLoadMore(true)
            }
        }
    }

    /**
     * Rebuilds the whole item list each time: the open model first, then one author model per
     * cached blogger with description left at its default, so 2 pages of 20 give 41 items.
     */
    private fun bindListData() {
        val listItems = arrayListOf<Any>()
        listItems.add(BloggerOpenModel(bgcolor))
        for (blogger in bloggers) listItems.add(
            BloggerAuthorModel(
                blogger.id!!,
                blogger.name!!,
                blogger.avatar!!
            )
        )
        adapter.setData(listItems)
        adapter.notifyDataSetChanged()
    }

    /**
     * Shown on Loading and hidden again on both Error and Success.
     */
    private fun showLoading() {
        avi.toVisible()
        avi.show()
    }

}
