/*
 * Displays an article body as a list where each ContentItem fills one reusable row that holds a
 * text view, an image view and a player view, and only one of these is shown per bind. Every
 * ViewHolder gets the same listener object, which passes image taps and full-screen toggles on to
 * ArticleDetailViewModel. Binding first hides every child of the row and then switches on the item
 * type. Video items get a new ExoPlayer built through ExoAdMediaSourceFactoryHelper, image items
 * are sized from their own width and height, and text items take a font size from FONT_MAP keyed
 * by the item's tag.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.data.dto.article.ContentItem
import com.android.bastillepost.databinding.ArticleContentItemBinding
import com.android.bastillepost.ui.component.main.articledetail.ArticleDetailViewModel
import com.android.bastillepost.ui.component.player.ExoAdMediaSourceFactoryHelper
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.FastClick
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView

/**
 * The list is read by position on every bind, and its size is the item count, so a change to it
 * shows only after the matching RecyclerView notify call.
 */
class ArticleDetailAdapter(
    private val context: Context,
    private val videoHeight: Int,
    private val viewModel: ArticleDetailViewModel,
    private val collection: MutableList<ContentItem>
) :
    RecyclerView.Adapter<ArticleDetailAdapter.ViewHolder>() {


    /**
     * One instance serves every ViewHolder this adapter creates; it holds no state and hands each
     * event straight to the view model.
     */
    private val articleContentListener = object : ArticleContentItemListener {

        override fun onImageClick(url: String) {
            viewModel.onImageClick(url)
        }

        override fun onFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
            viewModel.onFullScreenClick(parent, playerView)
        }

        override fun onCancelFullScreenClick(parent: ViewGroup, playerView: StyledPlayerView) {
            viewModel.onCancelFullScreenClick(parent, playerView)
        }
    }


    /**
     * A holder is rebound to items of any type as rows are recycled, so the same row can show
     * text, then an image, then a video.
     */
    class ViewHolder(
        private val context: Context,
        private val videoHeight: Int,
        private val itemBinding: ArticleContentItemBinding,
        private val listener: ArticleContentItemListener
    ) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * This is assigned only when a "video" item is bound, so reading it before then throws.
         * Each video bind releases the player still on the view and builds a new one.
         */
        private lateinit var player: ExoPlayer

        /**
         * This runs on every video bind after the player is attached, so the previous, next,
         * rewind and fast-forward buttons are hidden each time.
         */
        private fun setPlayerUI(playerView: StyledPlayerView) {
            // The player's height is set to the videoHeight value passed into the adapter.
            playerView.layoutParams.height = videoHeight
            playerView.setShowPreviousButton(false)
            playerView.setShowNextButton(false)
            playerView.setShowRewindButton(false)
            playerView.setShowFastForwardButton(false)
        }

        /**
         * The local functions below capture itemBinding and listener; only the when block at the
         * end calls them, and it calls at most one per bind.
         */
        fun bind(item: ContentItem) {

            fun playerListener(playerView: StyledPlayerView) {

                // The callback receives the new state, which is true when entering full screen;
                // the row's root goes along with the player view, so the view model gets both the
                // container and the player.
                playerView.setFullscreenButtonClickListener { isFullScreen ->
                    val root = itemBinding.root
                    if (isFullScreen) {
                        BLog.d("isFullScreen true")
                        listener.onFullScreenClick(root, playerView)
                    } else {
                        BLog.d("isFullScreen false")
                        listener.onCancelFullScreenClick(root, playerView)
                    }
                }
            }


            // The steps run in order: the old player on the view is released, the new player is
            // built with the helper's media source factory, the helper is given that player, and
            // only then is the media item built from the URL and item.properties.adUrl.
            fun initializePlayer(url: String, playerView: StyledPlayerView, item: ContentItem) {
                val exoAdMediaSourceFactoryHelper = ExoAdMediaSourceFactoryHelper(context)
                val mediaSourceFactory: MediaSource.Factory =
                    exoAdMediaSourceFactoryHelper.createMediaSourceFactory(playerView)
                // A recycled row may still hold the player from an earlier video bind, and this
                // releases it before the field is replaced; on a first bind the view has no
                // player, and the ?. call skips the release.
                playerView.player?.release()
                player =
                    ExoPlayer.Builder(context).setMediaSourceFactory(mediaSourceFactory).build()
                exoAdMediaSourceFactoryHelper.setPlayer(player)

                val mediaItem =
                    exoAdMediaSourceFactoryHelper.buildMediaItem(
                        url,
                        item.properties.adUrl ,
                        item
                    )
                // prepare starts loading the media, but playback does not begin here because
                // playWhenReady is left at its default of false.
                player.setMediaItem(mediaItem)
                player.prepare()
                playerView.player = player
                setPlayerUI(playerView)
                playerListener(playerView)
                playerView.toVisible()
            }

            // TextView.textSize takes scaled sp, so a FONT_MAP value of 18 gives 18sp text.
            fun showText(str: String, fontSize: Float) {
                itemBinding.tv.apply {
                    text = str
                    textSize = fontSize
                    toVisible()
                }
            }

            // The image takes the item's exact pixel size, for example 800 by 450, and is cropped
            // to fill it; taps go through FastClick, so a tap that follows too quickly is dropped.
            fun showImage(url: String, width: Int, height: Int) {
                itemBinding.iv.apply {
                    layoutParams =
                        LinearLayoutCompat.LayoutParams(width, height)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    loadImage(url)
                    setOnClickListener {
                        if(!FastClick.isFastClick()){
                            listener.onImageClick(url)
                        }
                    }
                    toVisible()
                }
            }


            // Hiding every child first stops a recycled row from still showing its previous item.
            // A type other than the three below leaves all children hidden.
            val root = itemBinding.root
            root.children.forEach { view ->
                view.toGone()
            }
            when (item.type) {
                "video" -> {
                    initializePlayer(
                        item.properties.url,
                        itemBinding.playerView,
                        item
                    )
                }

                "image" -> {
                    showImage(item.properties.url, item.properties.width, item.properties.height)
                }

                "text" -> {
                    // getValue throws when the tag has no FONT_MAP entry, so every tag that text
                    // items can carry needs a mapping.
                    showText(item.properties.content, FONT_MAP.getValue(item.properties.tag).toFloat())
                }
            }
        }

    }

    /**
     * viewType is ignored because every row uses the same layout and differs only in which child
     * bind makes visible.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding =
            ArticleContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(context, videoHeight, itemBinding, articleContentListener)
    }

    override fun getItemCount(): Int = collection.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection[position])
    }

}
