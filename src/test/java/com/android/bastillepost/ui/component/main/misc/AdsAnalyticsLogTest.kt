/*
 * Checks three behaviours on a started MainActivity, all read from ShadowLog. The first is the
 * popup-ad cap, a time stored in SPUtil under GPT_POPUP: plus the unit id. The second is GAUtil
 * page-view events, logged under the FirebaseAnalytics tag. The third is BLog's switch between
 * writing to the log and a file and staying silent. A popup request is detected by the log line
 * naming its unit id.
 */
package com.android.bastillepost.ui.component.main.misc

import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.data.dto.article.GAInfo
import com.android.bastillepost.data.dto.article.PopupAD
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.GAUtil
import com.android.bastillepost.utils.sys.SPUtil
import com.android.bastillepost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.File

/** The popup-ad frequency cap, analytics events and the debug log, on the main screen. */
@RunWith(RobolectricTestRunner::class)
class AdsAnalyticsLogTest {
    @get:Rule val news = NewsServerRule()
    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Each call builds and resumes a fresh MainActivity.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java, MainActivity.callingIntent(app)).setup().get()
    /**
     * True once any log message contains the request line for this unit id.
     */
    private fun asked(unit: String) = ShadowLog.getLogs().any { "GPT Popup AD unitId = $unit" in it.msg }

    @Test
    fun popupWaitsForItsStoredTimeAndNoFillStoresNone() {
        val main = main()
        // Frequency 30 turns the cap on, and the stored time decides whether the popup may be
        // asked.
        val ad = PopupAD(unitId = "/popup/12", sizes = listOf(listOf(320, 480)), frequency = 30)
        val key = "GPT_POPUP:/popup/12"

        // A time a minute ahead blocks this unit.
        SPUtil.put(app, key, System.currentTimeMillis() + 60_000L)
        ShadowLog.clear()
        main.showAdDialog(ad, listOf("Harbour"))
        // The predicate is never true, so this just lets a second pass, leaving time for a request
        // to be logged if one were made.
        waitUntil(1) { false }
        assertFalse(asked("/popup/12"))

        val past = System.currentTimeMillis() - 1_000L
        // A stored time in the past lets the request through.
        SPUtil.put(app, key, past)
        main.showAdDialog(ad, listOf("Harbour"))
        assertTrue(waitUntil { asked("/popup/12") })
        // The stored time is the same after the request, as the test name puts it, a no-fill
        // stores none.
        assertEquals(past, SPUtil[app, key, 0L])

        // Never shown (no stored time) or no cap (frequency 0): the stand-in is asked.
        ShadowLog.clear()
        // Unit 13 has no stored time, so it is asked.
        main.showAdDialog(PopupAD(unitId = "/popup/13", sizes = listOf(), frequency = 30), listOf())
        SPUtil.put(app, "GPT_POPUP:/popup/14", System.currentTimeMillis() + 60_000L)
        // Unit 14 has a future time stored, but frequency 0 means the cap is not applied.
        main.showAdDialog(PopupAD(unitId = "/popup/14", sizes = listOf(), frequency = 0), listOf())
        assertTrue(waitUntil { asked("/popup/13") && asked("/popup/14") })
        // Reading with default 0 shows that nothing was stored for unit 13.
        assertEquals(0L, SPUtil[app, "GPT_POPUP:/popup/13", 0L])
    }

    @Test
    fun pageImpressionLogsItsParameters() {
        main()
        ShadowLog.clear()
        GAUtil.pageImpression(GAInfo("Harbour tunnel", "港聞", "app"))
        // A null info must log nothing, which the single event checked below confirms.
        GAUtil.pageImpression(null)
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        assertEquals(1, events.size)
        // Each parameter must appear in the one event. The title carries a "|android" suffix.
        for (part in listOf("page_view ", "bp_pageTitle=Harbour tunnel|android", "bp_pageSection=港聞", "bp_pageSource=app", "bp_bpProduct=android", "bp_triggerType=auto"))
            assertTrue(events[0], part in events[0])
    }

    @Test
    fun debugLinesGoToLogAndFileOnlyWhenOn() {
        val main = main()
        // The file under the app's external files dir that BLog writes to.
        val file = File(main.getExternalFilesDir(null), "debug/debug.log")
        // With BLog in its default state here, a line reaches both the log and the file.
        BLog.d("first line on")
        assertTrue(ShadowLog.getLogs().any { it.msg.endsWith("first line on") })
        assertTrue(file.readText().contains("first line on"))

        // After init(false), neither the log nor the file gets the line.
        BLog.init(false)
        ShadowLog.clear()
        BLog.d("second line off")
        assertFalse(ShadowLog.getLogs().any { "second line off" in it.msg })
        assertFalse(file.readText().contains("second line off"))
        // BLog's switch outlives this test, so it is turned back on.
        BLog.init(true)
    }
}
