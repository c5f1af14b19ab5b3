/*
 * Drives MainActivity under Robolectric, with NewsServerRule answering feed requests, through the
 * home, category, hot and blogger tabs. For each tab it checks the rows the list builds, how
 * paging behaves when a request fails or a page comes back short, and which screen a tapped row
 * starts. Every test first calls openTab, which waits for the tab strip to fill and for the chosen
 * fragment's list to be laid out. The RecyclerView helpers then read view types, force a layout to
 * reach bound holders, and click rows. The SmartRefreshLayout helpers start pull-ups and wait for
 * the layout's state to return to None.
 */
package com.android.bastillepost.ui.component.main.feeds

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.article.ArticleViewType.*
import com.android.bastillepost.ui.component.main.articledetail.ARTICLE_ID_KEY
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.author.AUTHOR_KEY
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.ui.component.main.blogger.BloggerFragment
import com.android.bastillepost.ui.component.main.category.CategoryFragment
import com.android.bastillepost.ui.component.main.home.HomeFragment
import com.android.bastillepost.ui.component.main.hot.HotFragment
import com.android.bastillepost.ui.component.web.WEB_URL_KEY
import com.android.bastillepost.ui.component.web.WebViewActivity
import com.android.bastillepost.settle
import com.android.bastillepost.waitUntil
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 4–7: each feed opened from its tab in MainActivity, against the news-server replacement. */
@RunWith(RobolectricTestRunner::class)
class FeedsTest {
    /**
     * The rule wraps each test, and its down block makes the requests started inside it fail, as
     * the comments beside the calls below record.
     */
    @get:Rule val news = NewsServerRule()

    @Test
    fun homeFeedShowsTheBuiltListAndOpensAnArticle() {
        // Picks the first pager fragment that is a HomeFragment and returns it with the started
        // activity.
        val (main, home) = openTab { it is HomeFragment }
        val list = home.getRecycleView()!!
        // Waits for more than one row, so that a list holding only a single row is not taken as
        // the loaded feed whose last row is the footer.
        assertTrue(waitUntil { list.adapter!!.itemCount > 1 })
        // box 0, carousel, box 1, banner 1013, feature 1009 | title, 1015 1011 [1008] 1005 |
        // title, 4 blogger posts, open-blog | title, 1010 1004 [1002] | footer
        val f = FEATURE.type; val b = BANNER.type; val t = TITLE.type
        // Twenty-one view types in adapter order, matching the layout in the comment above. For
        // example, position 3 is banner 1013, position 7 is feature 1011, and positions 11 to 14
        // are the four blogger posts under the title at 10.
        assertEquals(listOf(DFPAD.type, BANNERS.type, DFPAD.type, b, f, t, f, f, b, f, t, f, f, f, f, BLOGGER_OPEN.type,
            t, f, f, b, INTRODUCE.type), list.rows())
        // Row 3 is the banner, 1013 in the layout comment.
        assertEquals("Sunset photos from the Harbour promenade", list.titleAt(3))
        // Row 11 is the first blogger post, right after the title row at 10.
        assertEquals("【Lam Hoi Yan】Video: Harbour fireworks rehearsal", list.titleAt(11))

        assertEquals("MTR fare adjustment explained", list.titleAt(7))
        // Row 7 is the second feature after the title at 5, which is 1011 in the layout comment,
        // and tapping it starts the article screen with that id.
        assertEquals(1011, list.openedArticle(main, 7))
    }

    @Test
    fun categoryFeedPagesUntilAShortPageAndOpensAnArticle() {
        // Several tabs can hold a CategoryFragment, so the categoryId argument picks the one for
        // category 11.
        val (main, category) = openTab { it is CategoryFragment && it.arguments?.getInt("categoryId") == 11 }
        val list = category.getRecycleView()!!
        val refresh = category.requireView().findViewById<SmartRefreshLayout>(R.id.ly_refresh)
        // The first page is exactly three rows.
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
        assertEquals(listOf(FEATURE.type, FEATURE.type, BANNER.type), list.rows())

        // This pull-up fails inside the down block, and failLoadMore checks the layout is back at
        // None, so the next pull-up asks for page 2 again.
        news.down { refresh.failLoadMore() } // page 2 fails, and is asked for again
        assertTrue(refresh.loadMore(list)) // page 2: full
        assertTrue(refresh.loadMore(list)) // page 3: one post, so paging stops
        // Page 2 and the one-post page 3 bring the list to seven rows. That post is last, at
        // position 6.
        assertEquals(7, list.adapter!!.itemCount)
        assertEquals("Harbour tunnel tolls to change next month", list.titleAt(6))
        // After the short page, autoLoadMore no longer starts, so loadMore returns false and no
        // rows are added.
        assertFalse(refresh.loadMore(list))
        assertEquals(7, list.adapter!!.itemCount)

        // Position 4 came with page 2 and opens article 1005.
        assertEquals(1005, list.openedArticle(main, 4))
    }

    @Test
    fun hotFeedSwitchesListsWithItsTabStrip() {
        // Opens the first HotFragment tab, which starts on its first strip entry.
        val (main, hot) = openTab { it is HotFragment }
        val list = hot.getRecycleView()!!
        assertTrue(waitUntil { list.adapter!!.itemCount > 1 })
        // daily: Top 1–3, then the ad box after the third
        assertEquals(listOf(BANNER.type, BANNER.type, BANNER.type, DFPAD.type, INTRODUCE.type), list.rows())
        // Ranked rows show their rank in tv_top, so row 0 reads Top 1 while its title is checked
        // next.
        assertEquals("Top 1", list.holderAt(0).itemView.findViewById<TextView>(R.id.tv_top).text.toString())
        assertEquals("Sunset photos from the Harbour promenade", list.titleAt(0))

        val strip = hot.requireView().findViewById<TabLayout>(R.id.tab_layout)
        // Selecting strip tab 1 reloads the same list. settle lets the new rows be bound before
        // they are read.
        strip.getTabAt(1)!!.select()
        settle()
        // This list has four ranked rows and no ad box.
        assertEquals(listOf(BANNER.type, BANNER.type, BANNER.type, BANNER.type, INTRODUCE.type), list.rows())
        assertEquals("Harbour front cycling track opens", list.titleAt(0))
        // Strip tab 2 gives six rows. Its position 3 is the fourth ranked row, not an ad box as in
        // the daily list.
        strip.getTabAt(2)!!.select()
        settle()
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals("Top 4", list.holderAt(3).itemView.findViewById<TextView>(R.id.tv_top).text.toString())

        // Row 3 of the strip tab 2 list opens article 1010.
        assertEquals(1010, list.openedArticle(main, 3))
    }

    @Test
    fun bloggersPageAndOpenAuthorOrBlog() {
        // The blogger list puts the open-blog row at position 0, ahead of the authors.
        val (main, bloggers) = openTab { it is BloggerFragment }
        val list = bloggers.getRecycleView()!!
        val refresh = bloggers.requireView().findViewById<SmartRefreshLayout>(R.id.ly_refresh)
        assertTrue(waitUntil { list.adapter!!.itemCount == 4 }) // open-blog row + 3 authors
        // The first pull-up fails inside the down block, and the next one asks for the same page
        // again.
        news.down { refresh.failLoadMore() }
        assertTrue(refresh.loadMore(list))
        // Four rows plus two authors from the second page gives 6. That is fewer than the three on
        // the first page, so paging ends.
        assertEquals(6, list.adapter!!.itemCount)
        assertFalse(refresh.loadMore(list)) // the second page was short
        // The last row, position 5, is the second author of the second page.
        assertEquals("Lam Hoi Yan", list.holderAt(5).itemView.findViewById<TextView>(R.id.tv_name).text.toString())

        // Row 1 is the first author. Tapping it starts AuthorActivity with the author model, id
        // 102, as a parcelable extra.
        list.holderAt(1).itemView.performClick()
        val author = shadowOf(main).nextStartedActivity
        assertEquals(AuthorActivity::class.java.name, author.component!!.className)
        assertEquals(102, author.getParcelableExtra<BloggerAuthorModel>(AUTHOR_KEY)!!.id)

        // On the open-blog row, only btn_open starts the web screen. Its URL is checked by its
        // ending, so any host passes.
        list.holderAt(0).itemView.findViewById<View>(R.id.btn_open).performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertTrue(web.getStringExtra(WEB_URL_KEY)!!.endsWith("/wp-login.php"))
    }
}

/** Starts MainActivity as the launcher does and selects the first tab whose fragment matches. */
internal fun openTab(pick: (Fragment) -> Boolean): Pair<MainActivity, BaseFragment> {
    // callingIntent is the intent the launcher path builds, and setup() drives the activity
    // through create, start and resume.
    val intent = MainActivity.callingIntent(ApplicationProvider.getApplicationContext())
    val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    // The tabs are added after the menu arrives, so more than one tab means the menu has loaded.
    assertTrue(waitUntil { main.tabLayout.tabCount > 1 })
    // The index found in main.fragments is also used as the pager position below.
    val index = main.fragments.indexOfFirst(pick)
    main.viewPager.setCurrentItem(index, false)
    val fragment = main.fragments[index] as BaseFragment
    // settle runs inside the predicate so each poll lets queued work finish. The wait lasts until
    // the fragment has a view and its list has a width, because holderAt measures with that width.
    assertTrue(waitUntil { settle(); fragment.view != null && fragment.getRecycleView()!!.width > 0 })
    return main to fragment
}

/**
 * Returns each position's view type, compared against ArticleViewType.type values.
 */
internal fun RecyclerView.rows() = (0 until adapter!!.itemCount).map { adapter!!.getItemViewType(it) }

/** Scrolls the row into view and lays the list out, so the holder shows its current binding. */
internal fun RecyclerView.holderAt(position: Int): RecyclerView.ViewHolder {
    // scrollToPosition only asks for a scroll, so the explicit measure and layout at the list's
    // current size run a layout pass now. Without it, findViewHolderForAdapterPosition would
    // return null and the !! would throw.
    scrollToPosition(position)
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    layout(left, top, right, bottom)
    return findViewHolderForAdapterPosition(position)!!
}

/** Taps the row and returns the id of the article screen it started from [from]. */
internal fun RecyclerView.openedArticle(from: Activity, position: Int): Int {
    // nextStartedActivity takes the recorded intent off the queue, so each tap is checked against
    // its own intent. The id is 0 if the extra is absent.
    holderAt(position).itemView.performClick()
    val next = shadowOf(from).nextStartedActivity
    assertEquals(ArticleDetailActivity::class.java.name, next.component!!.className)
    return next.getIntExtra(ARTICLE_ID_KEY, 0)
}

/**
 * Reads tv_title from the freshly laid-out holder, so the text reflects the current binding.
 */
internal fun RecyclerView.titleAt(position: Int) =
    holderAt(position).itemView.findViewById<TextView>(R.id.tv_title).text.toString()

/** A pull-up whose request fails: gives it two seconds to fail and the layout to settle again. */
internal fun SmartRefreshLayout.failLoadMore() {
    // autoLoadMore must start a load. The predicate is always false, so waitUntil(2) spends its
    // whole wait settling, and then the layout must be back at None.
    assertTrue(autoLoadMore())
    waitUntil(2) { settle(); false }
    assertEquals(RefreshState.None, state)
}

/** A user's pull-up: false when load-more is off; otherwise waits for the next page's rows. */
internal fun SmartRefreshLayout.loadMore(list: RecyclerView): Boolean {
    // The row count is taken before the pull-up so that growth can be detected.
    val before = list.adapter!!.itemCount
    // If the pull-up does not start, for example after a short page, nothing is awaited and false
    // is returned.
    if (!autoLoadMore()) return false
    // Fails with "no next page" if no rows arrive within waitUntil's wait.
    assertTrue("no next page", waitUntil { settle(); list.adapter!!.itemCount > before })
    // Waiting for None as well lets the next pull-up start rather than being ignored mid-load.
    assertTrue("still $state after the page", waitUntil { settle(); state == RefreshState.None })
    return true
}
