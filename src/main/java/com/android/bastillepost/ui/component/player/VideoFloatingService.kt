package com.android.bastillepost.ui.component.player

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * Plays playerInfo's video in a small window floating over other screens, from playerInfo's
 * position. It stops on the broadcast "notification_stop_service".
 */
class VideoFloatingService : Service() {

    companion object {
        /**
         * Set before play: the service reads it when it starts.
         */
        var playerInfo: PlayerInfo = PlayerInfo()

        fun play(context: Context) {
            context.startService(Intent(context, VideoFloatingService::class.java))
        }
    }

    private var windowManager: WindowManager? = null
    private var playerView: StyledPlayerView? = null
    private var player: ExoPlayer? = null

    private val stopReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter("notification_stop_service")
        // From Android 13 a receiver states whether other apps may reach it. The page that sends
        // the stop broadcast is in this app.
        if (Build.VERSION.SDK_INT >= 33) registerReceiver(stopReceiver, filter, RECEIVER_NOT_EXPORTED)
        else registerReceiver(stopReceiver, filter)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A second play replaces the video shown.
        if (playerView == null) showWindow()
        player?.setMediaItem(MediaItem.Builder().setUri(playerInfo.url).setMediaId(playerInfo.url).build())
        player?.seekTo(playerInfo.position)
        player?.prepare()
        player?.play()
        return START_NOT_STICKY
    }

    /**
     * Half the screen width at 16:9, in the bottom end corner.
     */
    private fun showWindow() {
        val width = resources.displayMetrics.widthPixels / 2
        val params = WindowManager.LayoutParams(
            width, width * 9 / 16,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.BOTTOM or Gravity.END
        player = ExoPlayer.Builder(this).build()
        playerView = StyledPlayerView(this).also { it.player = player }
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager?.addView(playerView, params)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(stopReceiver)
        // The position is kept so the page can resume where the window stopped.
        player?.let { playerInfo.position = it.currentPosition }
        player?.release()
        playerView?.let { windowManager?.removeView(it) }
        player = null
        playerView = null
    }
}
