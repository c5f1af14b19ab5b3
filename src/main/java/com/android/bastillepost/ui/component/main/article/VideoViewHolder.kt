/*
 * Fills one recycler row from a VideoModel, showing a cover image and title, and on a tap on the
 * play area builds an inline ExoPlayer that is attached to the row's StyledPlayerView. The player
 * field and isFullScreen are shared between bind, the click and player callbacks, and clearPlayer.
 * bind resets the row on every call, the play tap creates the player and a listener that swaps the
 * loading, refresh and play/pause views, and clearPlayer releases the player and restores the
 * cover. The refresh and play/pause handlers both rely on a player already existing.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.R
import com.android.bastillepost.databinding.ArticleVideoBinding
import com.android.bastillepost.ui.component.player.ExoAdMediaSourceFactoryHelper
import com.android.bastillepost.utils.CommonUtil
import com.android.bastillepost.utils.FontHelper
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.ToastHelper
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView

class VideoViewHolder(private val itemBinding: ArticleVideoBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val ivCover: ImageView = itemBinding.ivCover
    private val lyPlay: LinearLayout = itemBinding.lyPlay
    private val tvTitle: TextView = itemBinding.tvTitle

    private val playerContainer: LinearLayout = itemBinding.lyPlayerContainer
    private val playerView: StyledPlayerView = itemBinding.playerView
    internal val lyPlayerLoadingView: LinearLayout = itemBinding.lyPlayerLoading
    internal val tvPlayerRefresh: TextView = itemBinding.tvPlayerRefresh
    /**
     * Written by the fullscreen button callback and set back to false by both bind and
     * clearPlayer.
     */
    var isFullScreen = false
    /**
     * Null until the play area is tapped, and null again after clearPlayer; the play/pause handler
     * asserts it is non-null.
     */
    var player: ExoPlayer? = null


    fun bind(
        context: Context,
        item: VideoModel,
        position: Int,
        listener: RecyclerItemListener,
        videoListener: ArticleVideoListener? = null
    ) {
        // The scale multiplies the 19sp base title size, so a scale of 1.2 gives 22.8sp.
        val fontLevel = FontHelper.getFontScale(context)
        // Holders are reused, so every bind puts the cover and play area back, whatever the
        // previous item left showing.
        isFullScreen = false
        ivCover.toVisible()
        lyPlay.toVisible()
        ivCover.loadImage(item.img)

        // Gives a 16:9 height from the screen width using integer division, so a width of 1080
        // gives 9720 / 16 = 607.
        playerView.layoutParams.height = ScreenUtil.width * 9 / 16
        ivCover.layoutParams.height = ScreenUtil.width * 9 / 16

        tvTitle.text = item.title
        tvTitle.textSize = 19 * fontLevel.scale
        // When color is null, setTextColor is skipped and the title keeps the colour the view
        // already had.
        item.color?.let {
            tvTitle.setTextColor(it)
        }

        // These controls sit inside the player's own layout, so they are looked up through
        // playerView rather than through the binding.
        val lyPlayPause: View = playerView.findViewById(R.id.ly_player_play_pause)
        val ivPlayPause: ImageView =
            playerView.findViewById(R.id.iv_player_play_pause)
        val lyTitle: View = playerView.findViewById(R.id.ly_title)
        val tvVideoTitle: TextView = playerView.findViewById(R.id.tv_video_title)

        // When the device is offline, the handler shows a toast and stops; otherwise it shows
        // loading and replays on the player already attached to playerView.
        tvPlayerRefresh.setOnClickListener {
            if (!CommonUtil.isNetworkConnected(context)) {
                val msg = context.getString(R.string.connect_network_tip)
                ToastHelper.showToast(context, msg)
                return@setOnClickListener
            }
            lyPlayerLoadingView.toVisible()
            tvPlayerRefresh.toGone()
            // A new helper here only builds the media item, and the existing player keeps the
            // media source factory it was built with.
            val adHelper = ExoAdMediaSourceFactoryHelper(context)
            playerView.player!!.setMediaItem(
                adHelper.buildMediaItem(
                    item.video,
                    item.adUrl,
                    item
                )
            )
            playerView.player!!.prepare()
            playerView.player!!.play()
        }
        tvVideoTitle.text = item.title
        lyPlayPause.setOnClickListener {
            if (player!!.isPlaying) {
                player!!.pause()
            } else {
                player!!.play()
            }
        }

        // The listener is told the adapter position first; then the cover is hidden and the
        // play/pause icon stays hidden until playback actually starts.
        lyPlay.setOnClickListener {
            videoListener?.onPlay(position)
            ivCover.toGone()
            lyPlay.toGone()
            lyPlayerLoadingView.toVisible()
            ivPlayPause.toGone()


            // The factory must exist before the player is built with it, and the helper receives
            // the player only after build.
            val adHelper = ExoAdMediaSourceFactoryHelper(context)
            val mediaFactory = adHelper.createMediaSourceFactory(playerView)
            player = ExoPlayer.Builder(context).setMediaSourceFactory(mediaFactory).build()
            adHelper.setPlayer(player!!)


            player!!.setMediaItem(
                adHelper.buildMediaItem(
                    item.video,
                    item.adUrl,
                    item
                )
            )
            player!!.prepare()

            playerView.player = player
            player!!.play()
            player!!.addListener(object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                }

                // Only isPlaying = true changes visibility; false just swaps the icon to the play
                // image.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    if (isPlaying) {
                        lyPlayerLoadingView.toGone()
                        tvPlayerRefresh.toGone()
                        ivPlayPause.toVisible()
                        ivPlayPause.setImageResource(R.drawable.ic_video_pause)
                    } else {
                        ivPlayPause.setImageResource(R.drawable.ic_video_play)
                    }
                }

                // Any playback error leaves only the refresh text visible, so a tap on it is the
                // way to retry.
                override fun onPlayerError(error: PlaybackException) {
                    super.onPlayerError(error)
                    tvPlayerRefresh.toVisible()
                    lyPlayerLoadingView.toGone()
                    ivPlayPause.toGone()
                }
            })
        }
        // The lambda parameter shadows the field, so this. is needed to store the state; the
        // container and player view are passed so the listener can move them.
        playerView.setFullscreenButtonClickListener { isFullScreen ->
            this.isFullScreen = isFullScreen
            if (isFullScreen) {
                lyTitle.toVisible()
                videoListener?.onFullScreenClick(
                    playerContainer,
                    playerView
                )
            } else {
                lyTitle.toGone()
                videoListener?.onCancelFullScreenClick(
                    playerContainer,
                    playerView
                )
            }
        }
        // After play starts the cover is gone, so from then on only the title opens the item.
        ivCover.setOnClickListener {
            listener.onItemSelected(item.id)
        }
        tvTitle.setOnClickListener {
            listener.onItemSelected(item.id)
        }
    }

    /**
     * Pauses and releases the player and drops the reference, so the next play tap builds a fresh
     * one.
     */
    fun clearPlayer() {
        ivCover.toVisible()
        lyPlay.toVisible()
        tvPlayerRefresh.toGone()
        player?.pause()
        player?.release()
        player = null
        isFullScreen = false
    }

}
