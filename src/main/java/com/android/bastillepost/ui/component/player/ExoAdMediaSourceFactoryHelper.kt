package com.android.bastillepost.ui.component.player

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Builds the media source factory and media items of the article players.
 *
 * Ads through IMA are not available: the IMA extension is not a dependency, so the factory has no
 * ads loader. The ad tag is still kept on the media item's AdsConfiguration (readers use it to hand
 * a video on); without an ads loader, DefaultMediaSourceFactory plays the content without ads.
 */
class ExoAdMediaSourceFactoryHelper(private val context: Context) {

    private var player: ExoPlayer? = null

    fun createMediaSourceFactory(playerView: StyledPlayerView): MediaSource.Factory {
        return DefaultMediaSourceFactory(context).setAdViewProvider(playerView)
    }

    /**
     * Must be called once the player is built from the factory above.
     */
    fun setPlayer(player: ExoPlayer) {
        this.player = player
    }

    /**
     * The url is also the media id, which players read back to tell which video they hold.
     */
    fun buildMediaItem(url: String, adUrl: String, tag: Any): MediaItem {
        val builder = MediaItem.Builder().setUri(url).setMediaId(url).setTag(tag)
        if (adUrl.isNotEmpty()) {
            builder.setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adUrl)).build())
        }
        return builder.build()
    }
}
