/*
 * Robolectric tests of the author page, the web page, the gallery, and the image preview.
 * openAuthor opens author 101 and waits for four rows with the header description filled. The
 * author tests page through posts with a failed load retried, open a post, and toggle follow,
 * which SPUtil keeps across screens. The preview test checks that the counter and caption come
 * from the starting intent rather than from the static CustomPreviewActivity.imageInfoList.
 */
package com.android.bastillepost.ui.component.main.detail

import android.content.Context
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.ui.component.gallery.CustomPreviewActivity
import com.android.bastillepost.ui.component.gallery.GalleryActivity
import com.android.bastillepost.ui.component.gallery.ImageViewInfo
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.ui.component.main.feeds.loadMore
import com.android.bastillepost.ui.component.main.feeds.failLoadMore
import com.android.bastillepost.ui.component.main.feeds.openedArticle
import com.android.bastillepost.ui.component.web.WebViewActivity
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.settle
import com.android.bastillepost.waitUntil
import com.previewlibrary.GPreviewBuilder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 9 (author page), 16 (web page) and 20 (gallery). */
@RunWith(RobolectricTestRunner::class)
class AuthorWebGalleryTest {
    @get:Rule val news = NewsServerRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun authorPageShowsPostsThatOpenPagesAndKeepsFollow() {
        val (activity, list) = openAuthor()
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.ly_refresh)
        // While the server is down, the load-more attempt fails; the next loadMore asks for page 2
        // again.
        news.down { refresh.failLoadMore() } // page 2 fails, and is asked for again
        assertTrue(refresh.loadMore(list)) // page 2: full
        assertTrue(refresh.loadMore(list)) // page 3: one post, so paging stops
        assertFalse(refresh.loadMore(list))
        // After the first page there are 4 rows; a full page of 3 and a last page of 1 bring the
        // total to 8.
        assertEquals(8, list.adapter!!.itemCount)
        // Row 1, the first post below the header, is expected to open article 1010.
        assertEquals(1010, list.openedArticle(activity, 1))

        list.scrollToPosition(0); settle()
        val follow = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btn_follow)
        follow.performClick()
        // The follow state is stored per author id, here 101.
        assertTrue(SPUtil.isAuthorFollow(context, 101))
        // A new author screen reads the stored follow, so its button shows the cancel label.
        val again = openAuthor().second.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.btn_follow)
        assertEquals(again.context.getString(R.string.author_subscribe_cancel), again.text.toString())
        again.performClick()
        assertFalse(SPUtil.isAuthorFollow(context, 101))
        assertEquals(again.context.getString(R.string.author_subscribe), again.text.toString())
    }

    @Test
    fun webPageLoadsItsUrlAndGalleryOpensAndPreviewFollowsThePage() {
        val url = news.server.baseUrl("hongkong") + "page/map-1013.html"
        val web = Robolectric.buildActivity(WebViewActivity::class.java, WebViewActivity.callingIntent(context, url)).setup().get()
        // The WebView shadow records the last loadUrl, which should be exactly the URL handed in
        // the intent.
        assertEquals(url, shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)

        // GalleryActivity is only checked to set up with its view_pager.
        assertNotNull(Robolectric.buildActivity(GalleryActivity::class.java).setup().get().findViewById(R.id.view_pager))

        val images = arrayListOf(ImageViewInfo("a.png", "West end"), ImageViewInfo("b.png", "Clock tower"), ImageViewInfo("c.png", ""))
        // The static list is filled before starting, the way the app starts a preview.
        CustomPreviewActivity.imageInfoList = images
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // setCurrentIndex(1) opens on the second of three images.
        GPreviewBuilder.from(host).to(CustomPreviewActivity::class.java).setData(images).setCurrentIndex(1).start()
        val started = shadowOf(host).nextStartedActivity
        // Clearing the static list after the intent is built means any later counter can only come
        // from the intent's data.
        CustomPreviewActivity.imageInfoList = arrayListOf() // as after the process was restored
        // Index 1 of 3 shows as "2/3", the index plus one over the size.
        assertEquals("2/3", Robolectric.buildActivity(CustomPreviewActivity::class.java, started).setup().get().findViewById<TextView>(R.id.tv_dot).text.toString())
        val preview = Robolectric.buildActivity(CustomPreviewActivity::class.java, started).setup().get()
        val dot = preview.findViewById<TextView>(R.id.tv_dot)
        val caption = preview.findViewById<TextView>(R.id.tv_caption)
        assertEquals("2/3" to "Clock tower", dot.text.toString() to caption.text.toString())
        // Moving the pager to index 2 updates the counter to "3/3"; that image's caption is empty,
        // so the caption view is hidden.
        pager(preview.window.decorView)!!.currentItem = 2
        settle()
        assertEquals("3/3", dot.text.toString())
        assertEquals(android.view.View.GONE, caption.visibility)
    }

    /**
     * Depth-first search of the view tree for the first androidx.viewpager ViewPager, not
     * ViewPager2, returning null if none is found.
     */
    private fun pager(view: android.view.View): androidx.viewpager.widget.ViewPager? = when (view) {
        is androidx.viewpager.widget.ViewPager -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { pager(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun anAuthorWithoutABioOpensWithAnEmptyOne() {
        // Author 105's model carries "Old bio", yet the header is expected to end up empty once
        // the page has loaded.
        val intent = AuthorActivity.callingIntent(context, "#ad0000", BloggerAuthorModel(105, "Cheung Wai Kit", "", "Old bio"))
        val list = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().get().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(waitUntil { settle(); list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_description)?.text?.toString() == "" })
    }

    private fun openAuthor(): Pair<AuthorActivity, RecyclerView> {
        val intent = AuthorActivity.callingIntent(context, "#ad0000", BloggerAuthorModel(101, "Chan Tai Man", ""))
        val activity = Robolectric.buildActivity(AuthorActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // text.toString() on a missing holder yields "null", which never equals the expected
        // description, so the wait simply keeps going.
        fun header() = list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_description)?.text.toString()
        val shown = waitUntil { settle(); list.adapter!!.itemCount == 4 && header() == "Staff reporter." }
        // The failure message shows the row count and header actually reached.
        assertTrue("${list.adapter!!.itemCount} rows, header ${header()}", shown)
        return activity to list
    }
}
