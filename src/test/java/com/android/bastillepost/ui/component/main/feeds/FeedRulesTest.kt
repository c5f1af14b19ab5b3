/*
 * Robolectric tests of feed rules on the home and category tabs opened through openTab. They check
 * that pull to refresh restarts paging from page 2, that a stored font scale is mapped to a
 * FontScale and resizes row titles at once, and that ArticleAdapter gives each home model its own
 * view type and holder class. loadMore returns whether another page came in, so looping on it
 * pages to the end.
 */
package com.android.bastillepost.ui.component.main.feeds

import android.util.TypedValue
import android.widget.TextView
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.ui.component.main.article.*
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.ui.component.main.blogger.BloggerOpenModel
import com.android.bastillepost.ui.component.main.blogger.BloggerOpenViewHolder
import com.android.bastillepost.ui.component.main.category.CategoryFragment
import com.android.bastillepost.ui.component.main.home.HomeFragment
import com.android.bastillepost.utils.FONT_SCALE
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.FontScale
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.settle
import com.android.bastillepost.waitUntil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the feeds rest on: paging stop, font-scale mapping, and the row type of each model. */
@RunWith(RobolectricTestRunner::class)
class FeedRulesTest {
    @get:Rule val news = NewsServerRule()

    @Test
    fun pullToRefreshRestartsPagingAfterItStopped() {
        // The category tab is picked by its "categoryId" argument, 11.
        val (_, category) = openTab { it is CategoryFragment && it.arguments?.getInt("categoryId") == 11 }
        val list = category.getRecycleView()!!
        val refresh = category.requireView().findViewById<SmartRefreshLayout>(R.id.ly_refresh)
        assertTrue(waitUntil { list.adapter!!.itemCount == 3 })
        // Loads pages until loadMore reports no more; 3 first-page rows grow to 7.
        while (refresh.loadMore(list)) settle()
        assertEquals(7, list.adapter!!.itemCount)

        // Refreshing drops back to the first page's 3 rows and is awaited until the layout is idle
        // again.
        assertTrue(refresh.autoRefresh())
        assertTrue(waitUntil { settle(); list.adapter!!.itemCount == 3 && refresh.state == RefreshState.None })
        assertTrue(refresh.loadMore(list)) // page 2 again, not page 4
        // 3 rows plus a refetched page 2 of 3 give 6.
        assertEquals(6, list.adapter!!.itemCount)
        // Row 3 is the first row of page 2.
        assertEquals("Night markets return to Kowloon streets", list.titleAt(3))
    }

    @Test
    fun fontScaleMapsStoredValuesAndResizesHomeRows() {
        val (main, home) = openTab { it is HomeFragment }
        val list = home.getRecycleView()!!
        assertTrue(waitUntil { list.adapter!!.itemCount > 1 })
        // Dividing the pixel text size by the pixels of 1 sp turns it back into sp.
        fun titleSp(position: Int) = list.holderAt(position).itemView.findViewById<TextView>(R.id.tv_title).textSize /
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, main.resources.displayMetrics)

        // Picked by its label, as the settings dialog does; the open feed rebinds at once.
        FontHelper.setFontScale(main, main.getString(R.string.extra_large))
        settle()
        // Extra large is 1.2, so a 19 sp title becomes 22.8 sp.
        assertEquals(19 * 1.2f, titleSp(4), 0.01f) // feature row
        assertEquals(19 * 1.2f, titleSp(3), 0.01f) // banner row
        // A label that matches no entry leaves the stored scale unchanged.
        FontHelper.setFontScale(main, "no such size")
        assertEquals(FontScale.EXTRA_LARGE, FontHelper.getFontScale(main))

        FontHelper.setFontScale(main, 0.8f)
        settle()
        // At 0.8 the same title is 15.2 sp.
        assertEquals(19 * 0.8f, titleSp(4), 0.01f)
        // A stored value that is no entry's scale reads as medium.
        SPUtil.put(main, FONT_SCALE, 1.05f)
        assertEquals(FontScale.MEDIUM, FontHelper.getFontScale(main))
        // A scale of 0.9 maps to SMALL.
        assertEquals(FontScale.SMALL, FontHelper.getFontScaleByScale(0.9f))
        // Restores scale 1 for the tests that follow.
        FontHelper.setFontScale(main, 1f)
    }

    @Test
    fun eachHomeModelGetsItsOwnRowType() {
        val (main, home) = openTab { it is HomeFragment }
        val list = home.getRecycleView()!!
        // One model per view type, in the same order as the expected list below.
        val models = arrayListOf<Any>(BannersModel(arrayListOf()), BannerModel(1, "b"), FeatureModel(2, "f"), TitleModel("t", ""),
            VideoModel(3, "v", "", "v.mp4"), DFPAdModel("", "/0/a", 300, 250), NEWSOCHUBAdModel("", "n", 300, 250),
            BloggerOpenModel("#ad0000"), IntroduceModel())
        val adapter = ArticleAdapter(main, main, main, arrayListOf(), models)
        val expected = listOf(
            ArticleViewType.BANNERS to BannersViewHolder::class, ArticleViewType.BANNER to BannerViewHolder::class,
            ArticleViewType.FEATURE to FeatureViewHolder::class, ArticleViewType.TITLE to TitleViewHolder::class,
            ArticleViewType.VIDEO to VideoViewHolder::class, ArticleViewType.DFPAD to DFPAdViewHolder::class,
            ArticleViewType.NEWSOCHUB to NEWSOCHUBViewHolder::class, ArticleViewType.BLOGGER_OPEN to BloggerOpenViewHolder::class,
            ArticleViewType.INTRODUCE to IntroduceViewHolder::class)
        // Position i must report its type, and creating a holder for that type must give the
        // listed class.
        expected.forEachIndexed { i, (type, holder) ->
            assertEquals(type.type, adapter.getItemViewType(i))
            assertEquals(holder, adapter.onCreateViewHolder(list, type.type)::class)
        }
        // A model with no row type is refused rather than drawn as something else.
        adapter.setData(arrayListOf("not a model"), arrayListOf())
        assertFalse(runCatching { adapter.getItemViewType(0) }.isSuccess)
    }
}
