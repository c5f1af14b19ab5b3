/*
 * Robolectric tests of ArticleDetailActivity, which opens on a list of article ids with one of
 * them selected; each pager page is a fragment tagged "f<position>" holding an rv_list of content
 * blocks. The helpers build on each other: open starts the activity, page waits for a page's
 * fragment view, rows waits for that page's list to fill, and stored reads the Room table where
 * type 1 rows are favourites and type 2 rows are recent reads. The tests check block types,
 * per-post view counts on the news server, share text, favourite and recent records, the error
 * state, external posts, and a blog row that is bound twice.
 */
package com.android.bastillepost.ui.component.main.detail

import android.content.Context
import android.content.Intent
import android.text.Spannable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.constants.SAVE_RECENT_ARTICLE
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.database.AppDatabase
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.Atlas
import com.android.bastillepost.data.dto.article.Content
import com.android.bastillepost.databinding.ArticleBlogBinding
import com.android.bastillepost.ui.component.gallery.CustomPreviewActivity
import com.android.bastillepost.ui.component.main.article.BlogModel
import com.android.bastillepost.ui.component.main.article.BlogViewHolder
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailFragment
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewType.*
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.settle
import com.android.bastillepost.waitUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 8: the article screen as the feeds open it, against the news-server replacement. */
@RunWith(RobolectricTestRunner::class)
class ArticleDetailTest {
    /**
     * Each test reads view counts and base URLs from news.server.
     */
    @get:Rule val news = NewsServerRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun showsPostCountsViewPreviewsImageAndKeepsFavouriteAndRecentRead() {
        // With ids [1011, 1013] and 1013 selected, the shown post is at page position 1.
        val activity = open(listOf(1011, 1013), 1013)
        val list = rows(activity, 1)
        val types = (0 until list.adapter!!.itemCount).map { list.adapter!!.getItemViewType(it) }
        val kinds = listOf(INFO, AUTHOR, TEXT, IMG, DFPAD, HTML, WEB, ATLAS, YOUTUBE, MORE, TITLE, FEATURE, INTRODUCE)
        // containsAll asks only that each listed kind appears at least once; the message prints
        // the actual type list on failure.
        assertTrue(types.toString(), types.containsAll(kinds.map { it.type }))
        // Scrolling to each position and settling makes each block's holder be created and bound
        // at least once.
        types.indices.forEach { list.scrollToPosition(it); settle() } // every block binds

        // Only the shown post is counted: 1013 reaches one view while its neighbour 1011, also in
        // the pager, stays at 0.
        assertTrue(waitUntil { news.server.views(1013) == 1 })
        assertEquals(0, news.server.views(1011))
        // The open post is also written as a recent read (type 2), asynchronously, hence the wait.
        assertTrue(waitUntil { stored(1013, 2) != null })

        // An image opens the preview on that image.
        val img = types.indexOf(IMG.type)
        list.scrollToPosition(img); settle()
        list.findViewHolderForAdapterPosition(img)!!.itemView.performClick()
        // nextStartedActivity hands back the intent the click started, which is then used to build
        // the preview screen.
        val preview = shadowOf(activity).nextStartedActivity
        assertEquals(CustomPreviewActivity::class.java.name, preview.component!!.className)
        val shown = Robolectric.buildActivity(CustomPreviewActivity::class.java, preview).setup().get()
        // "1/1" is the counter for the single image of that block.
        assertEquals("1/1", shown.findViewById<TextView>(R.id.tv_dot).text.toString())
        assertEquals("Lights coming on", shown.findViewById<TextView>(R.id.tv_caption).text.toString())

        activity.findViewById<View>(R.id.iv_share).performClick()
        // The share click starts a chooser, and the actual send intent is wrapped inside it under
        // EXTRA_INTENT.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(news.server.baseUrl("hongkong") + "article/1013", shared.getStringExtra(Intent.EXTRA_TEXT))

        // The favourite is stored under the loaded title, and a new screen finds it.
        val fav = activity.findViewById<ImageView>(R.id.iv_fav)
        fav.performClick()
        // The icon swaps at once, while the database write lands later and is awaited next.
        assertEquals(R.drawable.ic_fav_select, shadowOf(fav.drawable).createdFromResId)
        assertTrue(waitUntil { stored(1013, 1) != null })
        assertEquals("Sunset photos from the Harbour promenade", stored(1013, 1)!!.title)
        // A fresh screen for the same post has to find the favourite in the database, so its icon
        // is awaited after the load settles.
        val again = open(listOf(1013), 1013)
        val fav2 = again.findViewById<ImageView>(R.id.iv_fav)
        assertTrue(waitUntil { settle(); shadowOf(fav2.drawable).createdFromResId == R.drawable.ic_fav_select })
        fav2.performClick()
        assertEquals(R.drawable.ic_fav, shadowOf(fav2.drawable).createdFromResId)
        // Removing the favourite deletes only the type 1 row; the type 2 recent row from the same
        // post remains.
        assertTrue(waitUntil { stored(1013, 1) == null })
        assertTrue(stored(1013, 2) != null)
    }

    @Test
    fun unknownPostShowsErrorStateAndRecentsFollowTheSettingAndExternalPostsOpenTheBrowser() {
        // The server has no post 9999, so the load ends in the error state.
        val missing = open(listOf(9999), 9999)
        val fragment = page(missing, 0)
        val loading = fragment.requireView().findViewById<View>(R.id.loading)
        assertTrue(waitUntil { loading.visibility == View.GONE })
        assertEquals(0, fragment.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        // A failed load counts no view.
        assertEquals(0, news.server.views(9999))

        // With saving recent articles turned off, opening 1011 is expected to write no type 2 row.
        SPUtil.put(context, SAVE_RECENT_ARTICLE, false)
        rows(open(listOf(1011), 1011), 0)
        // waitUntil is asserted false, so the test waits out the whole limit of 2 to make sure no
        // row appears late.
        assertFalse(waitUntil(2) { stored(1011, 2) != null })

        // Post 1015 points to an external page: the screen is expected to finish and hand that
        // page's URL to a VIEW intent.
        val external = open(listOf(1015), 1015)
        assertTrue(waitUntil { settle(); external.isFinishing })
        assertEquals(news.server.baseUrl("hongkong") + "page/hiking-guide.html",
            shadowOf(external).nextStartedActivity.data.toString())
    }

    @Test
    fun aPageWithoutFeatureImageOpensItsLinkAndEveryGalleryAndLoadingBehindKeepsTheShownPost() {
        // [1012, 1013] with 1013 selected shows page 1, and page 0 holds 1012.
        val activity = open(listOf(1012, 1013), 1013)
        rows(activity, 1)
        val behind = page(activity, 1) as ArticleDetailFragment
        // Builds a gallery block with one image, used twice below so the post has two galleries.
        val gallery = { img: String -> Content(t = "gallery", imgWithTexts = arrayListOf(Atlas(img = img))) }
        val at = "2024-05-07 08:00:00"
        // Delivers a loaded post straight to the fragment; featureImage is null, and the first
        // block is a paragraph holding a link.
        behind.handleArticle(UiState.Success(Article(id = 1010, publishedAt = at, updatedAt = at, featureImage = null, contents = arrayListOf(
            Content(t = "p", v = "<a href=\"https://example.org/x\">link</a>"), gallery("a.png"), gallery("b.png")))))
        settle()
        // Row 1 is taken to be that paragraph, which the test expects to sit directly after the
        // first row when there is no feature image.
        val text = rows(activity, 1).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tv_text)
        // A synthetic ACTION_UP just inside the padding lands on the first character, inside the
        // link, so the link's click runs and starts a VIEW intent for its href.
        text.movementMethod.onTouchEvent(text, text.text as Spannable,
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, text.totalPaddingLeft + 1f, text.totalPaddingTop + 1f, 0))
        assertEquals("https://example.org/x", shadowOf(activity).nextStartedActivity.dataString)
        // Asks the fragment for the preview of image "a.png" in post 1010, which is expected to
        // start the preview screen.
        behind.handlePreviewAtlas(1010, "a.png")
        assertEquals(CustomPreviewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Page 1 finishes a load while page 0 shows: the toolbar still shares page 0's post.
        activity.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(0, false)
        rows(activity, 0)
        // A second load result arrives on the page that is no longer shown.
        behind.handleArticle(UiState.Success(Article(id = 1010, publishedAt = at, updatedAt = at)))
        activity.findViewById<View>(R.id.iv_share).performClick()
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The share still uses page 0's post, 1012, not 1010 from the background page.
        assertEquals(news.server.baseUrl("hongkong") + "article/1012", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun blogRowWithoutARightBlogOpensNothingOnTheRight() {
        val opened = arrayListOf<Int>()
        val listener = object : RecyclerItemListener { override fun onItemSelected(id: Int) { opened.add(id) } }
        val holder = BlogViewHolder(ArticleBlogBinding.inflate(LayoutInflater.from(context)))
        // Binding first with a right-hand id of 1013 and then rebinding the same holder without
        // one checks that the second bind does not keep the earlier right-side click.
        holder.bind(BlogModel(1011, "left", rightId = 1013), 1f, listener)
        holder.bind(BlogModel(1012, "left"), 1f, listener)
        holder.itemView.findViewById<View>(R.id.ly_right_blog).performClick()
        assertEquals(emptyList<Int>(), opened)
    }

    /**
     * Each id becomes an Article carrying only that id; the second argument is the id to show
     * first.
     */
    private fun open(ids: List<Int>, id: Int): ArticleDetailActivity =
        Robolectric.buildActivity(ArticleDetailActivity::class.java,
            ArticleDetailActivity.callingIntent(context, ArrayList(ids.map { Article(id = it) }), id)).setup().get()

    /**
     * The "f<position>" tag is the one ViewPager2's FragmentStateAdapter gives its fragments when
     * item ids are the default positions.
     */
    private fun page(activity: ArticleDetailActivity, position: Int) = activity.supportFragmentManager.let { fm ->
        assertTrue(waitUntil { settle(); fm.findFragmentByTag("f$position")?.view != null })
        fm.findFragmentByTag("f$position")!!
    }

    private fun rows(activity: ArticleDetailActivity, position: Int): RecyclerView {
        val list = page(activity, position).requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(waitUntil { settle(); list.adapter!!.itemCount > 0 })
        return list
    }

    /**
     * runBlocking on Dispatchers.IO keeps the Room query off the main thread, which Room refuses
     * by default; the type argument picks favourite (1) or recent (2).
     */
    private fun stored(id: Int, type: Int) = runBlocking(Dispatchers.IO) {
        AppDatabase.getInstance(context).articleDao().getAll().firstOrNull { it.id == id && it.type == type }
    }
}
