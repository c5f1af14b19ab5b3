package com.android.bastillepost.ui.component.main.detail

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailActivity
import com.android.bastillepost.ui.component.main.articledetail.VideoInfoViewHolder
import com.android.bastillepost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Job 17 in the article screen: what runs under Robolectric of the video header. The player is
 * built with the post's video url and goes full screen and back; decoding does not run here.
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
        assertTrue(waitUntil { frames(); fm.findFragmentByTag("f0")?.view != null })
        val list = fm.findFragmentByTag("f0")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        assertTrue(waitUntil { frames(); list.findViewHolderForAdapterPosition(0) is VideoInfoViewHolder })
        val holder = list.findViewHolderForAdapterPosition(0) as VideoInfoViewHolder

        holder.itemView.findViewById<View>(R.id.ly_play).performClick()
        val url = news.server.baseUrl("hongkong") + "video/1014.mp4"
        val item = holder.player!!.currentMediaItem!!
        assertEquals(url, item.localConfiguration!!.uri.toString())
        assertEquals(url, item.mediaId)
        assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.iv_cover).visibility)

        val playerView = holder.itemView.findViewById<View>(R.id.player_view)
        val full = activity.findViewById<ViewGroup>(R.id.ly_full)
        holder.performEnterFullScreenClick()
        assertEquals(View.VISIBLE, full.visibility)
        assertSame(full, playerView.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        holder.performCancelFullScreenClick()
        assertEquals(View.GONE, full.visibility)
        assertSame(holder.itemView.findViewById<View>(R.id.ly_player_container), playerView.parent)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        controller.pause()
        assertNull(holder.player)
        assertEquals(View.VISIBLE, holder.itemView.findViewById<View>(R.id.iv_cover).visibility)
    }
}
