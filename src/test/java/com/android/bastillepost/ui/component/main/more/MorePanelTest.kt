/*
 * Starts MainActivity and follows the more panel's controls to the screens they open. It checks
 * the logo grid tiles and their targets, the font-size slider's snapping, category switching and
 * its survival across restarts, the English area setting, and the settings and favourites screens
 * backed by AppDatabase's article table. The follow helper checks that the recorded intent names
 * the expected class and builds that activity from it, so each screen starts from what the app
 * really sent. Texts are found by walking view trees, so rows are picked by what they show rather
 * than by position.
 */
package com.android.bastillepost.ui.component.main.more

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.BuildConfig
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.data.database.AppDatabase
import com.android.bastillepost.data.dto.article.FavArticle
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.main.author.AuthorInfoModel
import com.android.bastillepost.ui.component.main.more.categorySetting.CategorySettingActivity
import com.android.bastillepost.ui.component.main.more.language.LanguageActivity
import com.android.bastillepost.ui.component.main.more.mine.MyActivity
import com.android.bastillepost.ui.component.main.more.setting.SettingActivity
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.FontScale
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.sys.SPUtil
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The more panel of the main screen and the screens its buttons open. */
@RunWith(RobolectricTestRunner::class)
class MorePanelTest {
    @get:Rule val news = NewsServerRule()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The controller is returned so a test can drive lifecycle steps such as pause and resume.
     */
    private fun startMain(): ActivityController<MainActivity> {
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.callingIntent(app)).setup()
        assertTrue(waitUntil { main.get().tabLayout.tabCount > 1 })
        return main
    }

    /**
     * Depth-first list of the view and all its descendants, the view itself first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
    private fun texts(v: View) = views(v).filterIsInstance<TextView>().map { it.text.toString() }
    /** The direct child of [parent] that shows [text]. */
    private fun child(parent: ViewGroup, text: String) = (0 until parent.childCount).map { parent.getChildAt(it) }.first { text in texts(it) }

    /**
     * nextStartedActivity is taken off the queue, checked against the class, and then built and
     * resumed.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, next.component!!.className)
        return Robolectric.buildActivity(cls, next).setup().get()
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone-sized screen
    fun gridTilesSliderAndButtons() {
        // A stored author makes the grid show an "Author 102" tile.
        SPUtil.saveAuthor(app, AuthorInfoModel(102, "", "Author 102"))
        val main = startMain().get()
        val grid = main.findViewById<RecyclerView>(R.id.rv_logos)
        // The assertion message carries the grid size, so a layout that fits fewer than eight
        // tiles can be told apart from wrong names.
        waitUntil { grid.childCount == 8 }
        val names = (0 until grid.childCount).flatMap { texts(grid.getChildAt(it)) }
        assertEquals("grid ${grid.width}x${grid.height}", listOf("熱門", "港聞", "國際", "財經", "石榴台", "Author 102", "博客榜", "天氣"), names)

        // 國際 is tab 3 after 首頁, 熱門 and 港聞, so its tile moves the pager to item 3.
        child(grid, "國際").findViewById<View>(R.id.ly_logo).performClick(); waitUntil { true }
        assertEquals(3, main.viewPager.currentItem)
        child(grid, "Author 102").findViewById<View>(R.id.ly_logo).performClick(); waitUntil { true }
        assertEquals(AuthorActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The weather tile opens a plain view intent rather than an app screen.
        child(grid, "天氣").findViewById<View>(R.id.ly_logo).performClick(); waitUntil { true }
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)

        // The slider snaps to its five positions and stores the matching scale.
        val seek = main.findViewById<SeekBar>(R.id.seek_bar_font_scale)
        // Each triple is a dragged progress, the value it snaps to, and the scale then stored. For
        // example, 47 snaps to 50 and stores MEDIUM.
        for ((drag, snap, scale) in listOf(Triple(19, 0, FontScale.EXTRA_SMALL), Triple(35, 20, FontScale.SMALL),
                Triple(47, 50, FontScale.MEDIUM), Triple(60, 80, FontScale.LARGE), Triple(85, 100, FontScale.EXTRA_LARGE))) {
            seek.progress = drag
            // Setting progress does not end a drag, so the listener's stop-tracking call is made
            // directly to trigger the snap.
            shadowOf(seek).onSeekBarChangeListener.onStopTrackingTouch(seek)
            waitUntil { true }
            assertEquals(snap, seek.progress)
            assertEquals(scale, FontHelper.getFontScale(app))
        }

        // Each button starts its screen, and the intents are checked one at a time as they are
        // queued.
        for ((button, screen) in listOf(R.id.iv_more_setting to SettingActivity::class.java, R.id.iv_more_category to CategorySettingActivity::class.java,
                R.id.iv_more_language to LanguageActivity::class.java, R.id.iv_more_my to MyActivity::class.java)) {
            main.findViewById<View>(button).performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun categorySwitchRebuildsTabsAndSurvivesTheServerMerge() {
        val controller = startMain()
        val main = controller.get()
        // Seven tabs before the change.
        assertEquals(7, main.tabLayout.tabCount)
        main.findViewById<View>(R.id.iv_more_category).performClick()
        val setting = follow(main, CategorySettingActivity::class.java)
        val list = setting.findViewById<RecyclerView>(R.id.rv_setting_list)
        waitUntil { list.childCount > 0 }
        // Switching 國際 off in the category setting screen takes its tab away.
        child(list, "國際").findViewById<SwitchCompat>(R.id.switch_item).performClick()
        // MainActivity rebuilds its tabs when it resumes, so the pause and resume apply the
        // change.
        controller.pause().resume()
        assertEquals(listOf("首頁", "熱門", "港聞", "財經", "石榴台", "博客榜"), (0 until main.tabLayout.tabCount).map { main.tabLayout.getTabAt(it)!!.text.toString() })

        // A new start merges the server's menus with the stored choice by name: 國際 stays off.
        val again = startMain().get()
        // A fresh start keeps 國際 off, which gives six tabs.
        assertEquals(6, again.tabLayout.tabCount)
    }

    @Test
    fun englishIsStoredAndRoutesApiAndDatabase() {
        val main = startMain().get()
        main.findViewById<View>(R.id.iv_more_language).performClick()
        val language = follow(main, LanguageActivity::class.java)
        // Choosing the global area stores English and moves the API base URL and the database name
        // with it.
        language.findViewById<View>(R.id.ly_area_global).performClick()
        assertTrue(SPUtil.isEnglish(app))
        assertTrue(LanguageUtil.getBaseUrl(app).endsWith("/global/"))
        assertEquals("bastille-db-en", LanguageUtil.getDbName(app))
    }

    @Test
    fun settingsRowsRecentSwitchDeleteAndVersion() {
        val main = startMain().get()
        val db = AppDatabase.getInstance(app).articleDao()
        // Both types are cleared before the rows are inserted, so the counts below depend only on
        // these two rows.
        runBlocking(Dispatchers.IO) { db.deleteByType(1); db.deleteByType(2); db.insertAll(listOf(FavArticle(1013, 2, "Recent"), FavArticle(1011, 1, "Fav"))) }
        main.findViewById<View>(R.id.iv_more_setting).performClick()
        val setting = follow(main, SettingActivity::class.java)
        val rows = setting.findViewById<ViewGroup>(R.id.ly_parent)

        val recent = child(rows, setting.getString(R.string.save_recent_article)).findViewById<SwitchCompat>(R.id.switch_item)
        // Saving recent articles is on by default.
        assertTrue(recent.isChecked)
        recent.performClick()
        // The switch writes false under SAVE_RECENT_ARTICLE, and the default of true would show if
        // nothing were stored.
        assertEquals(false, SPUtil[app, "SAVE_RECENT_ARTICLE", true])

        child(rows, setting.getString(R.string.delete_recent_article)).findViewById<View>(R.id.setting_item).performClick()
        // Deleting recent articles removes the type 2 rows in the background, so the test polls
        // the database.
        assertTrue(waitUntil { runBlocking(Dispatchers.IO) { db.getAll() }.none { it.type == 2 } })
        // Only the type 1 favourite, 1011, is left.
        assertEquals(1, runBlocking(Dispatchers.IO) { db.getAll() }.size)

        val version = child(rows, setting.getString(R.string.version)).findViewById<TextView>(R.id.tv_value)
        assertEquals(BuildConfig.VERSION_NAME, version.text.toString())

        child(rows, setting.getString(R.string.terms)).findViewById<View>(R.id.setting_item).performClick()
        val link = shadowOf(setting).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        // The terms row opens a view link whose path ends in /hongkong/terms.
        assertTrue(link.dataString!!.endsWith("/hongkong/terms"))
        // With no mail app to take it, the editorial-office row shows a toast instead of crashing.
        shadowOf(app).checkActivities(true)
        child(rows, setting.getString(R.string.editorial_office)).findViewById<View>(R.id.setting_item).performClick()
        assertEquals(setting.getString(R.string.can_not_open_link), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun myOpensFavouritesWhereOneIsRemoved() {
        val main = startMain().get()
        val db = AppDatabase.getInstance(app).articleDao()
        // Two type 1 rows and one type 2 row, so the favourites list should show only the two.
        runBlocking(Dispatchers.IO) { db.deleteByType(1); db.deleteByType(2); db.insertAll(listOf(FavArticle(1013, 1, "Fav 1013"), FavArticle(1011, 1, "Fav 1011"), FavArticle(1009, 2, "Read 1009"))) }
        main.findViewById<View>(R.id.iv_more_my).performClick()
        val my = follow(main, MyActivity::class.java)
        my.findViewById<View>(R.id.ly_fav).performClick()
        val fav = follow(my, com.android.bastillepost.ui.component.main.more.mine.MyFavoriteActivity::class.java)
        val list = fav.findViewById<RecyclerView>(R.id.rv_list)
        // Only the two favourites appear, and the read article is absent.
        assertTrue(waitUntil { list.childCount == 2 })
        assertFalse("Read 1009" in texts(list))

        // Edit mode shows the remove control on each row.
        fav.findViewById<View>(R.id.btn_edit).performClick()
        waitUntil { true }
        child(list, "Fav 1013").findViewById<View>(R.id.ly_remove).performClick()
        // Removing Fav 1013 deletes it from the database, which is polled, and from the adapter,
        // leaving one row.
        assertTrue(waitUntil { runBlocking(Dispatchers.IO) { db.getAll() }.none { it.id == 1013 } })
        assertEquals(1, list.adapter!!.itemCount)
    }
}
