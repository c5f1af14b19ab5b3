/*
 * Two Robolectric tests of video playback. In the first, article 1014 opens with a
 * VideoInfoViewHolder as its first row; its play button builds a player for the post's video URL,
 * full screen moves the player view into the activity's ly_full container and back, and pausing
 * the activity releases the player. In the second, ArticleDetailActivity1 is reached through
 * MainTabActivity's TestFragment, VideoFloatingService.playerInfo is set before play, and the
 * service's player is found among the views the window manager holds until a stop broadcast ends
 * the service.
 */
package com.android.bastillepost.ui.component.main.detail

import android.content.Intent
import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.ui.component.main.MainTabActivity
import com.android.bastillepost.ui.component.main.TestFragment
import com.android.bastillepost.ui.component.main.article.ArticleDetailActivity1
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.articledetail.VideoInfoModel
import com.android.bastillepost.ui.component.main.articledetail.VideoInfoViewHolder
import com.android.bastillepost.ui.component.player.PlayerInfo
import com.android.bastillepost.ui.component.player.VideoFloatingService
import com.android.bastillepost.settle
import com.android.bastillepost.waitUntil
import com.google.android.exoplayer2.ui.StyledPlayerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * Job 17 in the article screen: what runs under Robolectric of the video header. The player is
 * built with the post's video url and goes full screen and back; decoding does not run here.
 * The floating window is driven as ArticleDetailActivity1 drives it.
 */
@RunWith(RobolectricTestRunner::class)
class VideoTest {
    @get:Rule val news = NewsServerRule()

    @Test
    fun playsThePostVideoGoesFullScreenAndBackAndReleasesOnLeaving() {
        val intent = ArticleDetailActivity.callingIntent(ApplicationProvider.getApplicationContext(), arrayListOf(Article(id = 1014)), 1014)
        val controller = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup()
        val activity = controller.get()
        val fm = activity.supportFragmentManager
        // The first page's fragment view and its list are created asynchronously, so each is
        // awaited with settle.
        assertTrue(waitUntil { settle(); fm.findFragmentByTag("f0")?.view != null })
        val list = fm.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(waitUntil { settle(); list.findViewHolderForAdapterPosition(0) is VideoInfoViewHolder })
        val holder = list.findViewHolderForAdapterPosition(0) as VideoInfoViewHolder

        holder.itemView.findViewById<View>(R.id.ly_play).performClick()
        val url = news.server.baseUrl("hongkong") + "video/1014.mp4"
        val item = holder.player!!.currentMediaItem!!
        // Both the media item's URI and its mediaId are the post's video URL.
        assertEquals(url, item.localConfiguration!!.uri.toString())
        assertEquals(url, item.mediaId)
        // Starting playback hides the cover image.
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.iv_cover).visibility)

        val playerView = holder.itemView.findViewById<View>(R.id.player_view)
        val full = activity.findViewById<ViewGroup>(R.id.ly_full)
        holder.performEnterFullScreenClick()
        assertEquals(View.VISIBLE, full.visibility)
        // Full screen reparents the same player view into ly_full and requests sensor landscape.
        assertSame(full, playerView.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        holder.performCancelFullScreenClick()
        assertEquals(View.GONE, full.visibility)
        // Cancelling puts the view back into ly_player_container and returns to portrait.
        assertSame(holder.itemView.findViewById<View>(R.id.ly_player_container), playerView.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        controller.pause()
        // Pausing the activity clears the holder's player and brings the cover back.
        assertNull(holder.player)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.iv_cover).visibility)

        // A category with an empty colour still binds the header
        val noColour = VideoInfoModel(1014, "Video", "", "#", null, url, "2024-05-07 20:00:00", "2024-05-07 20:30:00", isAutoPlay = false)
        holder.bind(activity, noColour, 1f)
        // The update line is expected to end with the hour and minute of updatedAt, 20:30.
        assertTrue(holder.itemView.findViewById<TextView>(R.id.tv_update).text.endsWith("20:30"))
    }

    @Test
    fun floatingWindowPlaysTheHandedOverVideoAndStopsOnTheBroadcast() {
        val tabs = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        // The first TestFragment that has a view is the one on screen; clicking its article_detail
        // button starts ArticleDetailActivity1.
        val test = tabs.supportFragmentManager.fragments.filterIsInstance<TestFragment>().first { it.view != null }
        test.requireView().findViewById<View>(R.id.article_detail).performClick()
        val page = Robolectric.buildActivity(ArticleDetailActivity1::class.java, shadowOf(tabs).nextStartedActivity).setup().get()

        // What the page's showFloatVideo hands over and starts
        val url = news.server.baseUrl("hongkong") + "video/1014.mp4"
        // The static playerInfo is set before play; the started player is expected at this URL and
        // at position 4000 ms.
        VideoFloatingService.playerInfo = PlayerInfo(url, 4000L)
        VideoFloatingService.play(page)
        val started = shadowOf(page).nextStartedService
        assertEquals(VideoFloatingService::class.java.name, started.component!!.className)
        // startCommand(0, 1) passes flags 0 and start id 1.
        val controller = Robolectric.buildService(VideoFloatingService::class.java, started).create().startCommand(0, 1)
        val window = Shadow.extract<ShadowWindowManagerImpl>(controller.get().getSystemService(WindowManager::class.java))
        // single() fails if the window manager holds no StyledPlayerView or more than one.
        val player = window.views.filterIsInstance<StyledPlayerView>().single().player!!
        assertEquals(url, player.currentMediaItem!!.mediaId)
        assertEquals(4000L, player.currentPosition)

        // What the page's closeFloatVideo sends
        page.sendBroadcast(Intent("notification_stop_service"))
        settle()
        // The broadcast with action "notification_stop_service" makes the service stop itself.
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        controller.destroy()
        // Destroying the service removes its player view from the window manager.
        assertTrue(window.views.none { it is StyledPlayerView })
        // The stored position is still 4000 ms after the service is gone.
        assertEquals(4000L, VideoFloatingService.playerInfo.position)
    }
}
