/*
 * Shows an article's content items in a RecyclerView and manages the inline video players inside
 * them. After each scroll stops, it pauses the focused player if it has left the screen,
 * auto-starts the topmost fully visible one, and hands a paused, off-screen current player to a
 * floating window service. A player's progress is saved by list position when it pauses or its
 * holder is recycled, and restored when it comes back into view. A player view can also be moved
 * into a full-screen landscape layer and back. The scroll checks and the player listener
 * coordinate through currentPlayer, focusPlayerPosition, playerMap and showFloatPlayer.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.UiState
import com.android.bastillepost.data.dto.article.Article
import com.android.bastillepost.data.dto.article.ContentItem
import com.android.bastillepost.data.dto.article.ContentItemProperties
import com.android.bastillepost.databinding.ActivityArticleDetail1Binding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.android.bastillepost.ui.component.gallery.ImageViewInfo
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewModel
import com.android.bastillepost.ui.component.player.PlayerInfo
import com.android.bastillepost.ui.component.player.VideoFloatingService
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.observe
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.previewlibrary.GPreviewBuilder
import com.previewlibrary.enitity.IThumbViewInfo
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint(BaseActivity::class)
class ArticleDetailActivity1 : Hilt_ArticleDetailActivity1() {

    private val articleDetailViewModel by viewModels<ArticleDetailViewModel>()
    private lateinit var binding: ActivityArticleDetail1Binding
    private lateinit var rvContentList: RecyclerView
    private lateinit var lyFull: ViewGroup
    /**
     * Preview data is rebuilt on each render from the image items in source order, so an index
     * here matches the index handlePreviewImages finds by URL.
     */
    private var imageList: ArrayList<IThumbViewInfo> = arrayListOf()
    private lateinit var articleDetailAdapter: ArticleDetailAdapter
    /**
     * Both sizes are read in onCreate; renderArticle and cancelFullScreen derive the video height
     * from screenWidth, so they rely on onCreate having run first.
     */
    private var screenWidth = 0
    private var screenHeight = 0
    /**
     * Holds the player last seen playing, or the one made current by enterFullScreen; it is paused
     * when another starts and released in onDestroy.
     */
    private var currentPlayer: Player? = null
    /**
     * Adapter position of the player that checkAutoPlay auto-started; -1 means none.
     * checkAutoPause resets it once that item scrolls fully away, and checkFloatPlayer acts only
     * while it is -1.
     */
    private var focusPlayerPosition: Int = -1
    /**
     * Stops checkFloatPlayer from starting the floating service again until closeFloatVideo clears
     * the flag.
     */
    private var showFloatPlayer = false     // 展示播放器悬浮窗
    /**
     * Horizontal margin in pixels, taken off the screen width before the 16:9 height is computed.
     */
    private val pad = ScreenUtil.dip2px(20f)
    /**
     * Keyed by adapter position; written on recycle and pause, read by checkAutoPlay to seek a
     * returning player.
     */
    private val playerMap = hashMapOf<Int, PlayerInfo>() // 保存播放器进度

    override fun getPlayer(): Player? {
        return currentPlayer
    }

    override fun initViewBinding() {
        binding = ActivityArticleDetail1Binding.inflate(layoutInflater)
        rvContentList = binding.rvDetail
        lyFull = binding.lyFull
        setContentView(binding.root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        screenWidth = resources.displayMetrics.widthPixels
        screenHeight = resources.displayMetrics.heightPixels
        observeViewModel()

        // Routes the adapter's item callbacks, reached through the view model, to the image
        // preview and the full-screen handlers below.
        articleDetailViewModel.setListener(object : ArticleContentItemListener {
            override fun onImageClick(url: String) {
                handlePreviewImages(url)

            }

            override fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                enterFullScreen(parent, playerView)
            }

            override fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
                cancelFullScreen(parent, playerView)
            }

        })
    }

    /**
     *   observe viewModel data
     */
    private fun observeViewModel() {
        observe(articleDetailViewModel.articleUiState, ::handleArticle)  // 观察文章内容
    }

    /**
     * On success only the loading indicator is hidden; nothing here renders the article.
     */
    private fun handleArticle(uiState: UiState<Article>) {
        when (uiState) {
            is UiState.Loading -> showLoadingView()
            is UiState.Error -> throw NotImplementedError()
            is UiState.Success -> {
                hideLoadingView()
            }
        }
    }

    private fun showLoadingView() {
        binding.pbLoading.toVisible()
    }

    private fun hideLoadingView() {
        binding.pbLoading.toGone()
    }

    /**
     * Copies at most the first 40 items, but the count runs across all of them. After the 5th and
     * the 10th source item it inserts a video item. For example, 12 items give 14 entries, with
     * videos at indices 5 and 11. Image URLs are gathered from every item in contentList.
     */
    private fun renderArticle(contentList: List<ContentItem>) {
        imageList = arrayListOf()

        var newContentList = arrayListOf<ContentItem>()
        var count = 0
        contentList.forEach {
            if (count < 40) {
                newContentList.add(it)
            }
            ++count
            if (count == 5) {
                newContentList.add(
                        ContentItem(
                            type = "video",
                            properties = ContentItemProperties(
                                    url = "http://vfx.mtime.cn/Video/2019/03/21/mp4/190321153853126488.mp4",
                                    adUrl = "https://pubads.g.doubleclick.net/gampad/ads?" +
                                            "sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&" +
                                            "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&" +
                                            "cust_params=deployment%3Ddevsite%26sample_ct%3Dskippablelinear&correlator="
                            )
                        )
                )
            }
            if (count == 10) {
                newContentList.add(
                    ContentItem(
                        type = "video",
                        properties = ContentItemProperties(
                            url = "http://vjs.zencdn.net/v/oceans.mp4",
                            adUrl = "https://pubads.g.doubleclick.net/gampad/ads?" +
                                    "sz=640x480&iu=/124319096/external/single_ad_samples&ciu_szs=300x250&" +
                                    "impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&" +
                                    "cust_params=deployment%3Ddevsite%26sample_ct%3Dlinear&correlator="
                        )
                    )
                )
            }
            if (it.type == "image") {
                imageList.add(ImageViewInfo(it.properties.url, ""))
            }
        }
        // Integer 16:9 height for a padded width; for example, with screenWidth 1080 and pad 60,
        // (1020 * 9) / 16 = 573.
        val videoHeight = (screenWidth - pad) * 9 / 16
        articleDetailAdapter = ArticleDetailAdapter(context = getContext(), videoHeight = videoHeight,
                articleDetailViewModel, newContentList)
        rvContentList.adapter = articleDetailAdapter
        // Keeps five off-screen holders without recycling them, so the recycler listener below
        // fires only for holders that are truly recycled.
        rvContentList.setItemViewCacheSize(5)
        // Before a holder is reused, its player's progress is saved under the holder's position,
        // the player is released and then detached so the view does not keep a released player.
        rvContentList.addRecyclerListener { holder ->
            val playerView = holder.itemView.findViewById<StyledPlayerView>(R.id.player_view)
            val player = playerView?.player
            savePlayerInfo(player, holder.layoutPosition)
            player?.release()
            playerView?.player = null
            BLog.d("onViewRecycled ${holder.layoutPosition}")
        }

        rvContentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The order matters: pausing first resets focusPlayerPosition, so checkAutoPlay
                // can pick a new player, and checkFloatPlayer then sees the paused current player
                // with no focus.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {   // stop scroll
                    checkAutoPause()
                    checkAutoPlay()
                    checkFloatPlayer()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
        })

        // Autoplay needs laid-out children. If layout is still pending, a one-shot listener
        // removes itself and checks once the first layout is done.
        if (ViewCompat.isLaidOut(rvContentList) && !rvContentList.isLayoutRequested) {
            checkAutoPlay()
        } else {
            rvContentList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(view: View, left: Int,
                                            top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int,
                                            oldRight: Int, oldBottom: Int) {
                    view.removeOnLayoutChangeListener(this)
                    checkAutoPlay()
                }
            })
        }
    }

    /**
     * Scans only fully visible items. The first player found while nothing has focus is started;
     * later ones in the same pass only get the listener, so only the topmost fully visible video
     * auto-plays. Removing before adding keeps a single registration. A player seen before is
     * seeked to its saved position, unless the floating window holds a later position for the same
     * URL.
     */
    private fun checkAutoPlay() {
        var layoutManager = rvContentList.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastPosition = layoutManager.findLastCompletelyVisibleItemPosition()
        for (i in firstPosition..lastPosition) {
            val view = layoutManager.findViewByPosition(i)
            val playerView = view?.findViewById<StyledPlayerView>(R.id.player_view)
            playerView?.let {
                if (playerView.visibility == View.VISIBLE) {
                    BLog.d("video, player $i")
                    val player = playerView.player
                    if (player != currentPlayer) {
                        if (focusPlayerPosition < 0) {
                            focusPlayerPosition = i
                            player?.removeListener(playerListener)
                            player?.addListener(playerListener)
                            player?.playWhenReady = true
                        } else {
                            player?.removeListener(playerListener)
                            player?.addListener(playerListener)
                        }
                        val playerInfo = playerMap[i]
                        playerInfo?.let {  // 不是第一次加载，保存过播放器
                            val floatPlayerInfo = VideoFloatingService.playerInfo
                            if (floatPlayerInfo.position > 0L && floatPlayerInfo.url == getUrlByPlayer(player)) {
                                playerView.player?.seekTo(floatPlayerInfo.position)
                            } else {
                                playerView.player?.seekTo(playerInfo.position)
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the partly visible range, so the focused video pauses only once it is wholly off
     * screen; for example, focus 6 with visible range 8..12 pauses. It pauses currentPlayer, which
     * may differ from the player at the focus position.
     */
    private fun checkAutoPause() {
        var layoutManager = rvContentList.layoutManager as LinearLayoutManager
        val firstPosition = layoutManager.findFirstVisibleItemPosition()
        val lastPosition = layoutManager.findLastVisibleItemPosition()
        if (focusPlayerPosition >= 0 && (focusPlayerPosition < firstPosition ||
                        focusPlayerPosition > lastPosition)) {
            BLog.d("stop video $focusPlayerPosition, $firstPosition, $lastPosition")
            currentPlayer?.pause()
            savePlayerInfo(currentPlayer)
            focusPlayerPosition = -1
        }
    }

    /**
     * Opens the floating window only when nothing has focus, the current player is not playing and
     * no window is shown yet.
     */
    private fun checkFloatPlayer() {
        if (focusPlayerPosition < 0) {
            currentPlayer?.let {
                if (!it.isPlaying && !showFloatPlayer) {
                    showFloatVideo(getPlayerInfoByPlayer(it))
                }
            }
        }
    }


    // 播放器监听
    private val playerListener = object : Player.Listener {
        // Reacts only to play-state changes. A player that starts playing closes the floating
        // window, pauses the previous current player and becomes current; a player that stops has
        // its progress saved.
        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)
            if (events.contains(Player.EVENT_IS_PLAYING_CHANGED)) {
                if (player.isPlaying) {
                    closeFloatVideo()
                    if (player != currentPlayer) {
                        currentPlayer?.pause()
                    }
                    currentPlayer = player
                    checkAudioPlay()
                } else {
                    // 只有暂停和释放，才保存进度
                    savePlayerInfo(player)
                }
            }
        }
    }

    private fun getUrlByPlayer(player: Player?): String {
        // The !! throws a NullPointerException when the player is null or has no current media
        // item.
        return player?.currentMediaItem?.mediaId!!
    }

    /**
     * Fields stay at PlayerInfo defaults when the player or its media item has no local
     * configuration.
     */
    private fun getPlayerInfoByPlayer(player: Player?): PlayerInfo {
        val playerInfo = PlayerInfo()
        player?.currentMediaItem?.localConfiguration?.let {
            playerInfo.adUrl = it.adsConfiguration?.adTagUri.toString()
            playerInfo.url = it.uri.toString()
            playerInfo.position = player.currentPosition
        }
        return playerInfo
    }

    // 保存播放器信息
    private fun savePlayerInfo(player: Player?, position: Int? = null) {
        player?.let {
            // Entries are keyed by the list position of this player's item: the one given (a
            // recycled holder's), else that of the view that shows it; a player whose view has
            // left the list is then not saved.
            val key = position ?: rvContentList.children.firstOrNull { v ->
                v.findViewById<StyledPlayerView>(R.id.player_view)?.player == it
            }?.let { v -> rvContentList.getChildAdapterPosition(v) } ?: return
            // Overwrites any earlier entry for the key with the media ID and the current playback
            // position.
            playerMap[key] = PlayerInfo(getUrlByPlayer(it), it.currentPosition)
        }
    }

    private fun handlePreviewImages(url: String) {
        // Linear search by URL; the first match wins, and an unknown URL or an empty list opens
        // nothing.
        for (i in 0..imageList.size - 1) {
            if (imageList[i].url == url) {
                previewImages(i)
                break
            }
        }
    }

    private fun previewImages(currentPosition: Int) {
        // Opens the gallery at the matched index over all collected images, with a numeric page
        // indicator.
        GPreviewBuilder.from(this).setData(imageList).setCurrentIndex(currentPosition)
            .setSingleFling(false).setType(GPreviewBuilder.IndicatorType.Number).start();
    }

    /**
     *   进入全屏（横屏）
     */
    private fun enterFullScreen(parent: ViewGroup, videoView: StyledPlayerView) {
        // Making this player current ensures that a different player that was playing is paused
        // before the view moves.
        if (videoView.player != currentPlayer) {
            currentPlayer?.pause()
            currentPlayer = videoView.player
        }
        // A view can have only one parent, so it is detached from its list item before it is added
        // to the full-screen layer.
        parent.removeView(videoView)
        lyFull.addView(videoView)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        lyFull.toVisible()
        hideSysUI()
        // The height uses the screenWidth read in onCreate; with fixed-width resize, the video
        // fills the layer's width.
        videoView.layoutParams.height = screenWidth
        videoView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
    }

    private fun cancelFullScreen(parent: ViewGroup, videoView: StyledPlayerView) {
        // Reverses enterFullScreen and restores the same padded 16:9 height that renderArticle
        // gave the adapter; addView appends the view as the parent's last child.
        lyFull.removeView(videoView)
        parent.addView(videoView)
        lyFull.toGone()
        showSysUI()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        videoView.layoutParams.height = (screenWidth - pad) * 9 / 16
    }

    // 展示悬浮窗
    private fun showFloatVideo(playerInfo: PlayerInfo) {
        // The service reads its player info from this static field, so the field is set before
        // play is called.
        VideoFloatingService.playerInfo = playerInfo
        showFloatPlayer = true
        VideoFloatingService.play(this)
    }

    private fun closeFloatVideo() {
        // Clearing the flag lets checkFloatPlayer show the window again later.
        showFloatPlayer = false
        sendBroadcast(Intent("notification_stop_service")) //  stop action
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the current player is released here.
        currentPlayer?.release()
        if (currentPlayer != null) {
            currentPlayer = null
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras.
         */
        fun callingIntent(context : Context, ) : Intent {
            return Intent(context, ArticleDetailActivity1::class.java)
        }
    }

}
