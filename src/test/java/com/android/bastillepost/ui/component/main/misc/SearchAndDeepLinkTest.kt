/*
 * Opens SearchActivity from MainActivity's search button to exercise hot keywords, keyword search,
 * paging and blank input. It also starts SplashActivity with view links to see where MainActivity
 * lands. Paging is driven by calling the refresh layout's load-more listener directly, taken by
 * reflection along with its enable flag. Each screen is built from the intent the previous one
 * recorded, so the launch path runs as the app wires it.
 */
package com.android.bastillepost.ui.component.main.misc

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.search.SearchActivity
import com.android.bastillepost.ui.component.splash.SplashActivity
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Search from the main screen's search button, and links that launch the app. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDeepLinkTest {
    @get:Rule val news = NewsServerRule()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The click only records the search intent, so the next activity is built from it by hand.
     */
    private fun openSearch(): SearchActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.callingIntent(app)).setup().get()
        main.findViewById<View>(R.id.iv_search).performClick()
        return Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Reads a private SmartRefreshLayout field by name through reflection.
     */
    private fun SmartRefreshLayout.field(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun hotKeywordTypedKeywordAndEmptyKeyword() {
        val search = openSearch()
        val keywords = search.findViewById<RecyclerView>(R.id.rv_keyword)
        val results = search.findViewById<RecyclerView>(R.id.rv_list)
        val tip = search.findViewById<TextView>(R.id.tv_tip)
        val field = search.findViewById<EditText>(R.id.tv_search)
        // Four hot keywords must be laid out before one is tapped.
        assertTrue(waitUntil { keywords.childCount == 4 })

        (0 until keywords.childCount).map { keywords.getChildAt(it) }.first { (it.findViewById<TextView>(R.id.tv_keyword) ?: it as TextView).text == "Harbour" }.performClick()
        // Tapping Harbour fills the field, shows three results and a tip mentioning 5, the count
        // the list reaches after paging: 3 plus 2.
        assertTrue(waitUntil { results.adapter!!.itemCount == 3 })
        assertEquals("Harbour", field.text.toString())
        assertTrue(tip.text.contains("5"))
        // Once results show, the hot keywords are hidden.
        assertEquals(View.GONE, keywords.visibility)

        // Paging: a failed second page is asked for again; it is shorter than the first, which
        // ends loading more until the next search.
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.ly_refresh)
        // Calling the listener directly runs the app's load-more code without a pull-up gesture.
        val loadMore = refresh.field("mLoadMoreListener") as OnLoadMoreListener
        // The failed request is over once the loading view stops being visible, and the page can
        // then be asked for again.
        news.down { loadMore.onLoadMore(refresh); assertTrue(waitUntil { search.findViewById<View>(R.id.loading).visibility != View.VISIBLE }) }
        loadMore.onLoadMore(refresh)
        // Five rows is three from the first page plus two from the shorter second page.
        assertTrue(waitUntil { results.adapter!!.itemCount == 5 })
        // The short page switches loading more off.
        assertEquals(false, refresh.field("mEnableLoadMore"))

        field.setText("MTR")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // A new keyword, given through the IME search action, replaces the rows with two.
        assertTrue(waitUntil { results.adapter!!.itemCount == 2 })
        // The new search turns loading more back on.
        assertEquals(true, refresh.field("mEnableLoadMore"))

        // An empty keyword searches nothing and brings the hot keywords back.
        field.setText("  ")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { true }
        // Whitespace alone runs no search, so the two MTR rows stay in the adapter while the
        // list's layout is hidden.
        assertEquals(2, results.adapter!!.itemCount)
        assertEquals(View.VISIBLE, keywords.visibility)
        assertEquals(View.GONE, refresh.visibility)
        assertEquals(search.getString(R.string.hot_search), tip.text.toString())
    }

    private fun launchWith(url: String): MainActivity {
        // The splash is started with a view link, as the system would deliver one.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup().get()
        // The clock is moved one second so the splash goes on to start MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // MainActivity is built from the intent the splash started, so it receives whatever the
        // splash passed on from the link.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun articleLinkOpensTheArticleAndCategoryLinkSelectsItsTab() {
        // Links use the current API host so that they match what the app recognises.
        val host = LanguageUtil.getApiHost(app)
        val main = launchWith("$host/hongkong/article/1013")
        var next: Intent? = null
        // The lambda keeps polling, since nextStartedActivity is null until the article screen is
        // started.
        assertTrue(waitUntil { next = shadowOf(main).nextStartedActivity; next != null })
        assertEquals(ArticleDetailActivity::class.java.name, next!!.component!!.className)

        val byCategory = launchWith("$host/hongkong/category/13")
        // The category 13 link selects pager item 4 of seven tabs.
        assertTrue(waitUntil { byCategory.tabLayout.tabCount == 7 && byCategory.viewPager.currentItem == 4 })
        // A category link opens no article screen.
        assertFalse(shadowOf(byCategory).nextStartedActivity?.component?.className == ArticleDetailActivity::class.java.name)
    }
}
