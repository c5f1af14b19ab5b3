/*
 * Shows a swipeable pager of article pages with a toolbar for back, share and favourite that
 * follows the selected page. A caller builds the launch intent with callingIntent. onCreate reads
 * the article list and starting id, then sets up the view model, toolbar and pager in that order,
 * because the page setup ends by querying the view model. Favourite state flows from initFav
 * through the observed favArticle to isFav and the icon. Fragments can replace entries in articles
 * through their update listener, so share and favourite always act on the newest copy of the
 * visible article.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.android.bastillepost.R
import com.android.bastillepost.constants.ARTICLE_TYPE_FAV
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.databinding.ActivityArticleDetailBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.main.FragmentPagerAdapter
import com.android.bastillepost.ui.component.main.article.UpdateArticleListener
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.android.bastillepost.utils.toolbar.StatusBarUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import dagger.hilt.android.AndroidEntryPoint

const val ARTICLE_ID_KEY = "ARTICLE_ID_KEY"
const val ARTICLES_KEY = "ARTICLES_KEY"

@AndroidEntryPoint(BaseActivity::class)
class ArticleDetailActivity : Hilt_ArticleDetailActivity() {

    companion object {
        /**
         * Both values go in as extras under the keys that onCreate reads back; the list travels as
         * a Serializable ArrayList.
         */
        fun callingIntent(context: Context, articles: ArrayList<Article>, articleId: Int): Intent {
            return Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra(ARTICLE_ID_KEY, articleId)
                putExtra(ARTICLES_KEY, articles)
            }
        }
    }

    private lateinit var binding: ActivityArticleDetailBinding
    private lateinit var viewModel: ArticleDetailViewModel

    private lateinit var viewPager: ViewPager2
    private lateinit var lyFull: ViewGroup

    private var articles = ArrayList<Article>()
    private var articleId = 0
    private var isFav = false

    override fun initViewBinding() {
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lyFull = binding.lyFull
        viewPager = binding.viewPager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing id falls back to 0, so the pager opens on the first page unless some article
        // actually has id 0.
        articleId = intent.getIntExtra(ARTICLE_ID_KEY, 0)
        articles = intent.getSerializableExtra(ARTICLES_KEY) as ArrayList<Article>
        init()
    }

    private fun getFavArticle(article: Article): FavArticle {
        return FavArticle(article.id, ARTICLE_TYPE_FAV, article.title, article.featureImage ?: "")
    }

    private fun init() {
        observeViewModel()
        initToolbar()
        initViewPager()
    }

    private fun observeViewModel() {
        // This must run before initViewPager, whose last line calls initFav and so needs viewModel
        // assigned.
        viewModel = ViewModelProvider(this).get(ArticleDetailViewModel::class.java)
        observe(viewModel.favArticle, this::handleFavByArticle)
    }

    private fun initViewPager() {
        val fragments = mutableListOf<Fragment>()
        // Stays 0 when no article matches articleId; if several match, the last matching index
        // wins.
        var currentPos = 0
        articles.forEachIndexed { index, article ->
            val id = article.id
            val fragment = ArticleDetailFragment.newInstance(id).apply {
                setUpdateListener(object : UpdateArticleListener {
                    override fun update(article: Article) {
                        // A page loaded off screen updates only its own entry; the toolbar
                        // follows it when the page is selected.
                        articles[index] = article
                        if (index == viewPager.currentItem) {
                            initFav(article.id)
                            updateTabStyle(article)
                        }
                    }

                })
            }
            fragments.add(fragment)
            // Each fragment's listener captures its own index, so an update replaces exactly that
            // slot in articles.
            if (this.articleId == id) {
                currentPos = index
            }
        }
        viewPager.adapter = FragmentPagerAdapter(this, fragments)
        viewPager.setCurrentItem(currentPos, false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                initFav(articles[position].id)
                updateTabStyle(articles[position])
            }
        })
        initFav(articles[viewPager.currentItem].id)
    }

    private fun updateTabStyle(article: Article) {
        // The category colour is stored without a leading hash, for example 1a2b3c becomes
        // #1a2b3c; a null category or colour uses the default red.
        val color = article.category?.color?.let { "#$it" } ?: "#ad0000"
        try {
            StatusBarUtil.setStatusBarColor(this, color)
            binding.toolbar.setBackgroundColor(Color.parseColor(color))
        } catch (e: Exception) {
            BLog.d("updateTabStyle error $color")
            // Fall back to the default colour when the category colour cannot be parsed
            StatusBarUtil.setStatusBarColor(this, "#ad0000")
            binding.toolbar.setBackgroundColor(Color.parseColor("#ad0000"))
        }
    }

    private fun handleFavByArticle(article: FavArticle) {
        BLog.d("handleFavByArticle $article")
        // An id of 0 in the lookup result means no stored favourite exists for that article.
        isFav = article.id != 0
        updateFav()
    }

    private fun initFav(id: Int) {
        // The type here must match the one used by getFavArticle and deleteArticle, or lookups
        // will miss stored favourites.
        viewModel.getArticle(id, ARTICLE_TYPE_FAV)
    }

    private fun updateFav() {
        if (isFav) {
            binding.ivFav.setImageResource(R.drawable.ic_fav_select)
        } else {
            binding.ivFav.setImageResource(R.drawable.ic_fav)
        }
    }

    private fun initToolbar() {
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
        binding.ivShare.setOnClickListener {
            val id = articles[viewPager.currentItem].id

            // For article 42 this gives the host returned by LanguageUtil followed by /article/42.
            val link = "${LanguageUtil.getHost(context)}/article/$id"
            share("", link)
        }
        binding.ivFav.setOnClickListener {
            val article = articles[viewPager.currentItem]
            // The icon and isFav flip at once, without waiting for the insert or delete to finish.
            if (isFav) {
                viewModel.deleteArticle(article.id, ARTICLE_TYPE_FAV)
            } else {
                // The stored favourite keeps only id, type, title and image, with a missing image
                // saved as an empty string.
                viewModel.insertArticle(getFavArticle(article))
            }
            isFav = !isFav
            updateFav()
        }
    }

    /**
     * Moves the player out of its parent into the lyFull overlay, forces sensor landscape, and
     * sets the height to ScreenUtil.width.
     */
    fun enterFullScreen(parent: ViewGroup, playerView: StyledPlayerView) {
        parent.removeView(playerView)
        lyFull.addView(playerView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        lyFull.toVisible()
        hideSysUI()
        playerView.layoutParams.height = ScreenUtil.width
    }

    /**
     * Reverses enterFullScreen and restores a 16:9 height by integer division; for example, a
     * width of 1080 gives a height of 607.
     */
    fun cancelFullScreen(parent: ViewGroup, playerView: StyledPlayerView) {
        lyFull.removeView(playerView)
        parent.addView(playerView)
        lyFull.toGone()
        showSysUI()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        playerView.layoutParams.height = ScreenUtil.width * 9 / 16
    }
}
