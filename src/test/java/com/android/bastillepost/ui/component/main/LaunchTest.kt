/*
 * Robolectric tests of app start against NewsServerRule's server. They cover the splash forwarding
 * a VIEW link to MainActivity after about a second, a tab per menu, a stored unchecked menu
 * dropping its tab, an unreachable API host leaving the screen loading, and a move to another
 * activity not counting as leaving the app. tabsOf reads the tab labels. openMain builds
 * MainActivity and waits for its menus to arrive as tabs.
 */
package com.android.bastillepost.ui.component.main

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.constants.API_HOST
import com.android.bastillepost.data.dto.ActivityStateEnum
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.ui.base.BaseApplication
import com.android.bastillepost.ui.component.main.more.setting.SettingActivity
import com.android.bastillepost.ui.component.splash.SplashActivity
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.waitUntil
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

/** Launch: splash, then the main screen with a tab per checked menu from the server. */
@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    /**
     * Declared as a JUnit rule so it wraps each test in this class.
     */
    @get:Rule
    val news = NewsServerRule()
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun tabsOf(activity: MainActivity): List<String> {
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // getTabAt is non-null here because the index stays below tabCount.
        return (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    private fun openMain(intent: Intent = MainActivity.callingIntent(context)): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The result of waitUntil is ignored, so a timeout surfaces later as a failing tab
        // assertion rather than here.
        waitUntil { tabsOf(main).size > 1 }
        return main
    }

    @Test
    fun splashOpensMainAfterASecondWithATabPerCheckedMenu() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/x"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // Idling 900 ms and then 200 more brackets the one-second delay: the splash is still open
        // at 900 ms and has started MainActivity by 1100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(900, TimeUnit.MILLISECONDS)
        assertFalse(splash.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The VIEW intent's URL is passed on to MainActivity under the "URL_KEY" extra.
        assertEquals("https://example.org/x", next.getStringExtra("URL_KEY"))

        // Opening main with the splash's own intent gives it the forwarded URL as well.
        val main = openMain(next)
        // Seven labels are expected, one per checked menu.
        assertEquals(listOf("首頁", "熱門", "港聞", "國際", "財經", "石榴台", "博客榜"), tabsOf(main))
        main.hideHeaderView()
        // Idling 400 ms lets the header finish collapsing before its height is read as 0.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)
        assertEquals(0, main.findViewById<View>(R.id.iv_header).layoutParams.height)
    }

    @Test
    fun aMenuUncheckedInTheStoredSelectionGetsNoTab() {
        // A stored selection holding the "國際" menu with its last flag false is expected to remove
        // just that tab, leaving the other six in the same order.
        LanguageUtil.setTopMenu(context, listOf(Menu(12, "cat", "", "", "國際", "000000", false)))
        assertEquals(listOf("首頁", "熱門", "港聞", "財經", "石榴台", "博客榜"), tabsOf(openMain()))
    }

    @Test
    fun withTheServerUnreachableTheMainScreenStaysOpenAndLoading() {
        SPUtil.put(context, API_HOST, "http://127.0.0.1:9") // nothing listens there
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.callingIntent(context)).setup().get()
        // A condition that is never true makes waitUntil wait out its whole limit of 3, giving the
        // failed request time to come back.
        waitUntil(3) { false }
        // The error path only logs: no tabs are built and the loading indicator stays.
        assertEquals(emptyList<String>(), tabsOf(main))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.loading).visibility)
        assertFalse(main.isFinishing)
    }

    @Test
    fun openingAnotherScreenIsNotLeavingTheApp() {
        // The order is pause main, start SettingActivity, then stop main, which is how the system
        // moves between two screens of the same app.
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.callingIntent(context)).setup()
        main.pause()
        Robolectric.buildActivity(SettingActivity::class.java).setup()
        main.stop()
        // Leaving the app is what reopens the splash screen after ten minutes away.
        assertFalse(ShadowLog.getLogs().any { it.msg.contains("leaveApp") })
        // The application-wide state is expected to stay FOREGROUND through that switch.
        assertEquals(ActivityStateEnum.FOREGROUND, BaseApplication.state)
    }
}
