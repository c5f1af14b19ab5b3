/*
 * Shows an author's header and paginated article list. onCreate reads the bar color and author
 * from the extras that callingIntent puts, then init wires the views, the refresh and load-more
 * gestures and the adapter. observeViewModel must run before the first getAuthorArticles call,
 * because it assigns the lateinit viewModel. Each request fetches one article page and the author
 * together. Both handlers merge their result into the articles or author field and call
 * bindListData, which rebuilds the adapter's whole item list.
 */
package com.android.bastillepost.ui.component.main.author

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.Author
import com.android.bastillepost.databinding.ActivityAuthorBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.utils.loadRoundImage
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toVisible
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.wang.avi.AVLoadingIndicatorView

import dagger.hilt.android.AndroidEntryPoint

const val BAR_COLOR_KEY = "BAR_COLOR_KEY"

const val AUTHOR_KEY = "AUTHOR_KEY"

@AndroidEntryPoint(BaseActivity::class)
class AuthorActivity : Hilt_AuthorActivity() {

    private lateinit var binding: ActivityAuthorBinding
    private lateinit var barColor: String
    private lateinit var author: BloggerAuthorModel

    /**
     * Size of the first page; a later page shorter than this is taken as the last one.
     */
    private var pageSize: Int = 0
    /**
     * 1-based page number sent in the query; refresh resets it to 1 and load-more raises it before
     * requesting.
     */
    private var page: Int = 1
    private var articles: ArrayList<Article> = arrayListOf()

    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var recycleView: RecyclerView
    private lateinit var refreshLayout: SmartRefreshLayout
    private lateinit var adapter: AuthorAdapter

    private lateinit var viewModel: AuthorViewModel

    override fun initViewBinding() {
        binding = ActivityAuthorBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The caller must supply this extra; the !! throws when it is absent.
        barColor = intent.getStringExtra(BAR_COLOR_KEY)!!
        // Without an author extra a default model is used, and its id goes into the first request.
        author = intent.getParcelableExtra(AUTHOR_KEY) ?: BloggerAuthorModel()

        init()
    }

    private fun init() {
        binding.ivToolbarBack.setOnClickListener { finish() }

        val color = Color.parseColor(barColor)

        binding.toolbar.setBackgroundColor(color)
        binding.view.setBackgroundColor(color)

        binding.ivAvatar.loadRoundImage(url = author.avatar, corner = 10)

        avi = binding.loading
        recycleView = binding.rvList
        refreshLayout = binding.lyRefresh

        // Also turns load-more back on after a short page has switched it off.
        refreshLayout.setOnRefreshListener {
            page = 1
            refreshLayout.setEnableLoadMore(true)
            getAuthorArticles()
        }

        refreshLayout.setOnLoadMoreListener { page++; getAuthorArticles() }

        val bloggerList = ArrayList<Any>()
        val modelList = ArrayList<Article>()

        adapter = AuthorAdapter(this, bloggerList, modelList, color = this.barColor)
        recycleView.adapter = adapter

        observeViewModel()

        getAuthorArticles()
    }

    private fun getAuthorArticles() {
        val query = mapOf(
            "page" to page,
            "userId" to author.id
        )

        // Every refresh and load-more fetches the author again as well as the page.
        viewModel.getArticles(query)
        viewModel.getAuthor(author.id)
    }

    fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(AuthorViewModel::class.java)

        observe(viewModel.articlesUiStatus, ::handleAuthorArticle)
        observe(viewModel.authorUiStatus, ::handleAuthor)
    }

    private fun handleAuthorArticle(uiState: UiState<ArrayList<Article>>) {
        if (uiState is UiState.Loading) {
            showLoading()
        } else if (uiState is UiState.Success) {
            uiState.data?.let {
                avi.hide()

                // Example: page 1 returns 20 items, so pageSize becomes 20; page 3 then returns
                // 12, and since 12 < 20 load-more is disabled and the 12 items are appended.
                if (page == 1) {
                    articles = it
                    pageSize = it.size
                } else {
                    if (it.size < pageSize) {
                        refreshLayout.setEnableLoadMore(false)
                    }
                    articles.addAll(it)
                }

                bindListData()
                // Both finish calls run because either gesture may be pending.
                refreshLayout.finishRefresh(true)
                refreshLayout.finishLoadMore(true)
            }
        } else if (uiState is UiState.Error) {
            avi.hide()
            // A failed later page is asked for again on the next load-more.
            if (page > 1) page--
            refreshLayout.finishRefresh(false)
            refreshLayout.finishLoadMore(false)
        }
    }

    private fun handleAuthor(uiState: UiState<Author>) {
        if (uiState is UiState.Loading) {
            showLoading()
        } else if (uiState is UiState.Success) {
            uiState.data?.let {
                avi.hide()

                // Replaces the author from the intent with the server's copy; a missing avatar or
                // description becomes empty.
                author = BloggerAuthorModel(it.id, it.name, it.avatar ?: "", it.description ?: "")
                // Rebuilt so that the header row shows the fetched author.
                bindListData()
            }
        } else if (uiState is UiState.Error) {
            avi.hide()
        }
    }

    /**
     * Rebuilds every row: the author header first, then one row per article, with an empty string
     * for a missing image.
     */
    private fun bindListData() {
        val items = ArrayList<Any>()

        items.add(
            AuthorInfoModel(
                id = author.id,
                avatar = author.avatar,
                name = author.name,
                description = author.description
            )
        )


        articles.forEach {
            val imageUrl = it.featureImage ?: ""
            var title = it.title
            // An article with an author gets that author's name in brackets before its title, e.g.
            // "【Name】Title".
            it.author?.let { author ->
                title = "【${author.name}】${title}"
            }

            items.add(
                AuthorArticleModel(
                    id = it.id,
                    title = title,
                    img = imageUrl
                )
            )
        }

        // The adapter receives both the display rows and the raw articles.
        adapter.setData(items, articles)
        adapter.notifyDataSetChanged()
    }

    private fun showLoading() {
        avi.toVisible()
        avi.show()
    }

    companion object {
        /**
         * Builds the intent that carries the extras onCreate reads; color must be a string that
         * Color.parseColor accepts.
         */
        fun callingIntent(
            context: Context,
            color: String,
            authorModel: BloggerAuthorModel
        ): Intent {
            val intent = Intent(context, AuthorActivity::class.java)
            intent.putExtra(BAR_COLOR_KEY, color)
            intent.putExtra(AUTHOR_KEY, authorModel)
            return intent
        }
    }
}
