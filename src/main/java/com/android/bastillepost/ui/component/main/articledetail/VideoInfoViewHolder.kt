/*
 * Binds one video entry of an article detail list: cover image, title, category, publish and
 * update times, and an embedded player that is only built on demand. bind fills the text and wires
 * the click handlers. playVideo is reached from the play overlay or from auto-play; it builds an
 * ExoPlayer with an ad-aware media source factory, attaches it to the player view, and lets player
 * callbacks switch the loading, refresh and play/pause indicators. Fullscreen changes come from
 * the player view's fullscreen button and are passed to the ArticleVideoListener. clearPlayer
 * releases the player and restores the cover so the holder can be reused.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.R
import com.android.bastillepost.databinding.ArticleDetailVideoInfoBinding
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.ui.component.main.article.ArticleVideoListener
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_CATEGORY
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_DATE
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_DETAIL_TITLE
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.ui.component.player.ExoAdMediaSourceFactoryHelper
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.CommonUtil
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.ToastHelper
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

import java.text.SimpleDateFormat
import java.util.Locale

class VideoInfoViewHolder(private val itemBinding: ArticleDetailVideoInfoBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val ivCover = itemBinding.ivCover
    private val lyPlay = itemBinding.lyPlay
    private val playerView = itemBinding.playerView
    private val playerContainer = itemBinding.lyPlayerContainer
    private val lyPlayerLoadingView = itemBinding.lyPlayerLoading
    private val tvPlayerRefresh = itemBinding.tvPlayerRefresh
    /**
     * Assigned in bind from the player view's controls; the play/pause handler and playVideo both
     * use them, so bind must run before either.
     */
    private lateinit var lyPlayerPlayPause: View
    private lateinit var ivPlayerPlayPause: ImageView
    /**
     * Title bar inside the player controls; it is shown only while in fullscreen.
     */
    private val lyTitle = playerView.findViewById<View>(R.id.ly_title)
    /**
     * Null until bind looks it up, so the perform*Click methods do nothing before the first bind.
     */
    private var exoFullscreen: ImageButton? = null
    private var videoListener: ArticleVideoListener? = null
    /**
     * Last state reported by the fullscreen button; bind and clearPlayer reset it to false.
     */
    var isFullScreen = false

    /**
     * Non-null from playVideo until clearPlayer; each playVideo call builds a new instance.
     */
    var player: ExoPlayer? = null

    fun bind(
        context: Context, item: VideoInfoModel, fontScale: Float,
        videoListener: ArticleVideoListener? = null,
        updateListener: RecyclerItemListener? = null
    ) {
        // Each text size is its base constant times fontScale, so fontScale 1.2 gives 1.2 times
        // every base size.
        itemBinding.tvTitle.textSize = FONT_SIZE_DETAIL_TITLE * fontScale
        itemBinding.tvPublish.textSize = FONT_SIZE_DATE * fontScale
        itemBinding.tvUpdate.textSize = FONT_SIZE_DATE * fontScale
        itemBinding.tvCategory.textSize = FONT_SIZE_CATEGORY * fontScale
        // A recycled holder is reset to the cover with the play overlay before the new item is
        // shown.
        isFullScreen = false
        ivCover.toVisible()
        lyPlay.toVisible()
        ivCover.loadImage(item.img)
        // The cover is 16:9 of the screen width, using integer math: a width of 1080 gives 1080 *
        // 9 / 16 = 607.
        ivCover.layoutParams.height = ScreenUtil.width * 9 / 16
        itemBinding.tvTitle.text = item.title
        try {
            // If parseColor rejects the colour string, the exception is swallowed and the
            // background stays as it was.
            itemBinding.lyDetail.setBackgroundColor(Color.parseColor(item.color))
        } catch (e: Exception) {
        }
        itemBinding.tvCategory.text = item.categoryTitle
        this.videoListener = videoListener
        // The current activity supplies the day format, the strings and the toasts, and is the
        // context passed to playVideo.
        val pageActivity = ActivityManager.getCurrentActivity()!!

        // publishedAt and updatedAt must match this pattern. The publish time is reformatted with
        // the language's day format, while the update time shows only hours and minutes.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputSdf = SimpleDateFormat(LanguageUtil.getDayFormat(pageActivity), Locale.getDefault())
        val date = sdf.parse(item.publishedAt)
        val formatDate = outputSdf.format(date)

        val sdfUpdate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val outputSdfUpdate = SimpleDateFormat("HH:mm", Locale.getDefault())
        val dateUpdate = sdfUpdate.parse(item.updatedAt)
        val formatDateUpdate = outputSdfUpdate.format(dateUpdate)

        itemBinding.tvPublish.text = formatDate
        itemBinding.tvUpdate.text = pageActivity.getString(R.string.last_updated) + ": " + formatDateUpdate

        lyPlayerPlayPause = playerView.findViewById(R.id.ly_player_play_pause)
        ivPlayerPlayPause = playerView.findViewById(R.id.iv_player_play_pause)
        val tvVideoTitle = playerView.findViewById<TextView>(R.id.tv_video_title)
        exoFullscreen = playerView.findViewById(com.google.android.exoplayer2.R.id.exo_fullscreen)
        tvVideoTitle.text = item.title
        // Retry after a playback error. Without a network connection it only shows a toast.
        // Otherwise it reuses the player that playVideo attached, sets a freshly built media item
        // on it and restarts playback.
        tvPlayerRefresh.setOnClickListener {
            if (!CommonUtil.isNetworkConnected(pageActivity)) {
                val tip = pageActivity.getString(R.string.connect_network_tip)
                ToastHelper.showToast(pageActivity, tip)
                return@setOnClickListener
            }
            lyPlayerLoadingView.toVisible()
            tvPlayerRefresh.toGone()
            //IMA 库的前置创建动作
            val adHelper = ExoAdMediaSourceFactoryHelper(pageActivity)
            playerView.player!!.setMediaItem(
                adHelper.buildMediaItem(
                    item.video as String,
                    item.adUrl,
                    item
                )
            )
            playerView.player!!.prepare()
            playerView.player!!.play()
        }

        // Toggles the player built by playVideo; the icon itself is changed in onIsPlayingChanged.
        lyPlayerPlayPause.setOnClickListener {
            if (player!!.isPlaying) {
                player!!.pause()
            } else {
                player!!.play()
            }
        }

        lyPlay.setOnClickListener {
            playVideo(pageActivity, item)
        }
        playerView.layoutParams.height = ScreenUtil.width * 9 / 16
        // The player view passes the new fullscreen state, which is stored and then routed to
        // enter or cancel.
        playerView.setFullscreenButtonClickListener { isFullScreen ->
            this.isFullScreen = isFullScreen
            if (isFullScreen) {
                enterFullScreen()
            } else {
                cancelFullScreen()
            }
        }

        // Auto-play fires only once, because the flag is cleared on the model and rebinding the
        // same item does not start it again.
        if (item.isAutoPlay) {
            playVideo(pageActivity, item)
            item.isAutoPlay = false
        }
    }

    /**
     * Tells the listener about playback, hides the cover and overlay, and shows the loader until
     * onIsPlayingChanged reports playback.
     */
    private fun playVideo(context: Context, item: VideoInfoModel) {
        videoListener?.onPlay(0)
        ivCover.toGone()
        lyPlay.toGone()
        lyPlayerLoadingView.toVisible()
        ivPlayerPlayPause.toGone()
        val adHelper = ExoAdMediaSourceFactoryHelper(context)
        // The factory is tied to playerView, and the helper is given the player before the media
        // item is built from the video URL and the ad URL.
        val adFactory = adHelper.createMediaSourceFactory(playerView)
        player = ExoPlayer.Builder(context)
            .setMediaSourceFactory(adFactory)
            .build()
        adHelper.setPlayer(player!!)
        player!!.setMediaItem(
            adHelper.buildMediaItem(
                item.video as String,
                item.adUrl, item
            )
        )
        player!!.prepare()
        playerView.player = player
        player!!.play()
        // Playing hides the loader and the refresh button and shows the pause icon. Stopping shows
        // the play icon. An error shows the refresh button, whose handler retries.
        player!!.addListener(object : Player.Listener {

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                super.onIsPlayingChanged(isPlaying)
                BLog.d("onIsPlayingChanged $isPlaying")
                if (isPlaying) {
                    lyPlayerLoadingView.toGone()
                    tvPlayerRefresh.toGone()
                    ivPlayerPlayPause.toVisible()
                    ivPlayerPlayPause.setImageResource(R.drawable.ic_video_pause)
                } else {
                    ivPlayerPlayPause.setImageResource(R.drawable.ic_video_play)
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                tvPlayerRefresh.toVisible()
                lyPlayerLoadingView.toGone()
                ivPlayerPlayPause.toGone()
            }
        })
    }

    /**
     * Both methods click the same button; the player view decides the resulting state and reports
     * it through the fullscreen listener.
     */
    fun performEnterFullScreenClick() {
        exoFullscreen?.performClick()
    }

    fun performCancelFullScreenClick() {
        exoFullscreen?.performClick()
    }

    private fun enterFullScreen() {
        lyTitle.toVisible()
        // The listener receives the container and the player view so it can move the player
        // between layouts.
        videoListener?.onFullScreenClick(playerContainer, playerView)
    }

    private fun cancelFullScreen() {
        lyTitle.toGone()
        videoListener?.onCancelFullScreenClick(playerContainer, playerView)
    }

    /**
     * Notifies the listener, restores the cover and play overlay, and releases the player; the
     * next playVideo builds a new one.
     */
    fun clearPlayer() {
        videoListener?.onClose()
        ivCover.toVisible()
        lyPlay.toVisible()
        tvPlayerRefresh.toGone()
        player?.pause()
        player?.release()
        player = null
        isFullScreen = false
    }
}
