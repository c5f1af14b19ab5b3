/*
 * Runs an article search screen with a hot-keyword panel and a paged result list. Keywords come
 * from SearchViewModel once at start and fill a wrapping Flexbox list, and tapping one searches
 * just like submitting the search field. Each search goes through searchArticles to the view
 * model, and the results come back through an observed UI state into handleSearchArticles. That
 * handler uses the shared page field to decide whether to replace or extend the articles list, and
 * then rebuilds the adapter from it. Clearing the field hides the results and shows the keywords
 * again.
 */
package com.android.bastillepost.ui.component.main.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.SearchData
import com.android.bastillepost.data.dto.article.SearchKeyword
import com.android.bastillepost.databinding.ActivitySearchBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.base.view.ClearEdiText
import com.android.bastillepost.ui.component.main.article.ArticleAdapter
import com.android.bastillepost.ui.component.main.article.FeatureModel
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_SearchActivity, which extends BaseActivity, so this activity can take part
 * in injection.
 */
@AndroidEntryPoint(BaseActivity::class)
class SearchActivity : Hilt_SearchActivity(){
    private lateinit var viewModel: SearchViewModel
    /**
     * Number of posts on the first page, used as the threshold for detecting the last page.
     */
    private var pageSize = 0

    private lateinit var adapter: ArticleAdapter
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var keywordAdapter: FlexAdapter

    private lateinit var tvSearch: ClearEdiText
    private lateinit var tvTip: TextView
    private lateinit var recycleView: RecyclerView
    private lateinit var rvKeyword: RecyclerView
    private lateinit var binding: ActivitySearchBinding

    /**
     * Current page, starting at 1; the listeners and the error handler all change it, and
     * handleSearchArticles reads it.
     */
    private var page = 1
    private var articles = arrayListOf<Article>()

    companion object {
        // Builds a plain Intent with no extras, so the screen always opens empty.
        fun callingIntent(context: Context): Intent =
            Intent(context, SearchActivity::class.java)
    }

    /**
     * Every later setup step reads binding, so init depends on this having already run.
     */
    override fun initViewBinding() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        avi = binding.loading
        tvTip = binding.tvTip

        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * The order matters: viewModel is only assigned in observeViewModel, so getSearchKeywords must
     * come last.
     */
    private fun init(){
        initKeywordRecycleView()
        initSearchBar()
        initSearchRecycleView()
        observeViewModel()
        viewModel.getSearchKeywords()
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this)[SearchViewModel::class.java]
        observe(this, viewModel.searchKeywordsUiStatus, ::handleSearchKeywords)
        observe(this, viewModel.searchResultUiStatus, ::handleSearchArticles)
    }

    private fun initKeywordRecycleView(){
        rvKeyword = binding.rvKeyword

        val layoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
        }

        rvKeyword.layoutManager = layoutManager

        // A tapped keyword starts a fresh search at page 1, re-enables load-more and puts the
        // keyword in the field.
        keywordAdapter = FlexAdapter(this, arrayListOf(), object : KeywordClickListener{
            override fun onClick(item: String) {
                page = 1
                refreshLayout.setEnableLoadMore(true)
                tvSearch.setText(item)
                searchArticles(page, item)
            }
        })

        rvKeyword.adapter = keywordAdapter
    }

    private fun initSearchBar(){
        tvSearch = binding.tvSearch
        tvSearch.showIconResource()
        // The search key is trimmed, and an empty key is ignored, but the action is still
        // consumed.
        tvSearch.setOnEditorActionListener { v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                val searchKey = tvSearch.text.toString().trim()
                if(searchKey.isNotEmpty()) {
                    page = 1
                    refreshLayout.setEnableLoadMore(true)
                    searchArticles(page, searchKey)
                }
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }

        tvSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Only an empty field does anything here, so setText from a keyword tap does not undo
            // its own search.
            override fun afterTextChanged(s: Editable?) {
                val key = tvSearch.text.toString().trim()
                if (key.isEmpty()) {
                    rvKeyword.toVisible()
                    // The tip line also carries the "about N results" text, so it is reset to the
                    // hot-search label.
                    tvTip.text = getString(R.string.hot_search)
                    refreshLayout.toGone()
                }
            }

        })
    }

    private fun initSearchRecycleView() {
        recycleView = binding.rvList
        adapter = ArticleAdapter(this, this, this, arrayListOf(), arrayListOf())
        recycleView.adapter = adapter

        refreshLayout = binding.lyRefresh
        refreshLayout.setOnRefreshListener {
            page = 1
            refreshLayout.setEnableLoadMore(true)
            // A pull-to-refresh repeats the current field text from page 1.
            searchArticles(page, tvSearch.text.toString())
        }

        refreshLayout.setOnLoadMoreListener {
            // The pre-increment updates the field before the call, so the response handler sees
            // the new page number.
            searchArticles(++page, tvSearch.text.toString())
        }
    }

    private fun showLoading(){
        avi.toVisible()
        avi.show()
    }

    /**
     * The page parameter shadows the field; the request map carries the keys "page" and "keyword".
     */
    private fun searchArticles(page: Int, keyword: String){
        rvKeyword.toGone()

        val map = mapOf<String,Any>("page" to page, "keyword" to keyword)
        viewModel.searchArticle(map)
    }

    internal fun handleSearchKeywords(status: UiState<ArrayList<SearchKeyword>>){
        when (status) {
            is UiState.Loading -> {
                showLoading()
            }
            is UiState.Success -> {
                // Only the keyword names are kept, in server order.
                status.data?.let {
                    val keywordArray = arrayListOf<String>()
                    for (item in it) {
                        keywordArray.add(item.name)
                    }
                    avi.hide()
                    keywordAdapter.setData(keywordArray)
                    keywordAdapter.notifyDataSetChanged()
                }
            }
            is UiState.Error -> {
                avi.hide()
            }
        }
    }

    /**
     * Both refresh and load-more end up here, so both finish calls run whatever gesture started
     * the request.
     */
    internal fun handleSearchArticles(status: UiState<SearchData>){
        val prefix = getString(R.string.search_about)
        val suffix = getString(R.string.search_results)
        when (status) {
            is UiState.Loading -> {
                 showLoading()
            }
            is UiState.Success -> {
                status.data?.let {
                    avi.hide()
                    if(page == 1){
                        // articles now refers to the first response's posts list, and later pages
                        // are appended to that same list.
                        articles = it.posts
                        pageSize = articles.size
                        tvTip.text = prefix + it.total + suffix
                    }else{
                        // A page shorter than the first one means there is nothing more to load
                        if(it.posts.size < pageSize){
                            refreshLayout.setEnableLoadMore(false)
                        }
                        articles.addAll(it.posts)
                    }

                    bindListData()
                    refreshLayout.toVisible()

                    refreshLayout.finishRefresh(true)
                    refreshLayout.finishLoadMore(true)
                }
            }
            is UiState.Error -> {
                // A failed search shows a total of 0; a failed later page keeps the results and
                // their tip, and is asked for again on the next load-more.
                if (page == 1) tvTip.text = prefix + "0" + suffix else page--
                avi.hide()

                refreshLayout.finishRefresh(false)
                refreshLayout.finishLoadMore(false)
            }
        }
    }

    /**
     * The whole list is rebuilt on every response, with one FeatureModel per article, and passed
     * to the adapter together with the articles.
     */
    private fun bindListData(){
        var articleIds = arrayListOf<Int>()
        var list = arrayListOf<Any>()

        for(item in articles){
            articleIds.add(item.id)
            list.add(FeatureModel(item.id, item.title, item.featureImage))
        }

        adapter.setData(list, articles)
        adapter.notifyDataSetChanged()
    }
}
