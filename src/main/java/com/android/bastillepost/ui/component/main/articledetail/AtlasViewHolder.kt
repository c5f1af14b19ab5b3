/*
 * Builds an article's image gallery inside a flexbox container. The first two URLs become
 * half-width tiles and the next two become third-width tiles. A fifth tile carries a "+N" overlay;
 * tapping the overlay appends the remaining images. bind skips all work when the same articleId is
 * bound again; otherwise it clears the container and rebuilds it. createImage creates each
 * ImageView, adds it to the container, then sets its flexbox margins and size, and wires a click
 * that reports the article id and URL to the listener.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailAtlasBinding
import com.android.bastillepost.databinding.ArticleDetailAtlasMoreBinding
import com.android.bastillepost.ui.component.main.article.RecyclerImageListener
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.google.android.flexbox.FlexboxLayout

class AtlasViewHolder(private val itemBinding: ArticleDetailAtlasBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    /**
     * Last article bound to this holder; -1 means none yet. Because of the early return in bind,
     * rebinding the same article keeps its current views, including any images already expanded by
     * the "+N" tap.
     */
    var articleId = -1

    fun bind(
        context: Context,
        item: AtlasModel,
        listener: RecyclerImageListener,
        fontScale: Float
    ) {
        // The return comes before the title size is set, so a new fontScale for the same article
        // is not applied here.
        if (articleId == item.articleId) return
        articleId = item.articleId

        itemBinding.tvTitle.textSize = 20 * fontScale

        val atlasList = item.atlas
        // Clearing is needed because a holder recycled from another article would otherwise keep
        // that article's images and add the new ones after them.
        itemBinding.lyFirst.removeAllViews()
        val padding = ScreenUtil.dip2px(10f)
        val marginTop = ScreenUtil.dip2px(10f)
        val horizontal = ScreenUtil.dip2px(50f)
        var maxWidth: Int
        var imageHeight: Int
        var margin: Int
        if (atlasList.size >= 2) {
            // With fewer than two URLs no image is added. Example with a 1080 px screen,
            // horizontal 150 and padding 30: (1080 - 150 - 60) / 2 = 435 wide, and 435 * 92 / 126
            // = 317 high after integer division.
            maxWidth = (ScreenUtil.width - horizontal - padding * 2) / 2
            imageHeight = maxWidth * 92 / 126
            margin = padding / 2
            createImage(
                context,
                itemBinding.lyFirst,
                atlasList[0],
                maxWidth,
                imageHeight,
                marginTop,
                margin,
                item.articleId,
                listener
            )
            createImage(
                context,
                itemBinding.lyFirst,
                atlasList[1],
                maxWidth,
                imageHeight,
                marginTop,
                margin,
                item.articleId,
                listener
            )
        }
        if (atlasList.size >= 4) {
            maxWidth =
                (ScreenUtil.width - horizontal - padding * 3) / 3
            // Same example: (1080 - 150 - 90) / 3 = 280 wide, and 280 * 63 / 82 = 215 high. These
            // third-width values are also used for the fifth tile and for any expanded images.
            imageHeight = maxWidth * 63 / 82
            margin = padding / 2
            createImage(
                context,
                itemBinding.lyFirst,
                atlasList[2],
                maxWidth,
                imageHeight,
                marginTop,
                margin,
                item.articleId,
                listener
            )
            createImage(
                context,
                itemBinding.lyFirst,
                atlasList[3],
                maxWidth,
                imageHeight,
                marginTop,
                margin,
                item.articleId,
                listener
            )
            if (atlasList.size >= 5) {
                // attachToRoot is true, so the root already has FlexboxLayout params, and the cast
                // below succeeds.
                val detailAtlasBinding = ArticleDetailAtlasMoreBinding.inflate(
                    LayoutInflater.from(context), itemBinding.lyFirst, true
                )
                detailAtlasBinding.root.layoutParams.height = imageHeight
                detailAtlasBinding.root.layoutParams.width = maxWidth
                (detailAtlasBinding.root.layoutParams as FlexboxLayout.LayoutParams).setMargins(
                    margin,
                    marginTop,
                    margin,
                    marginTop
                )
                detailAtlasBinding.ivCover.loadImage(atlasList[4])
                // With exactly five URLs the overlay is hidden, and the fifth tile shows as a
                // plain image.
                if (atlasList.size == 5) {
                    detailAtlasBinding.lyCount.toGone()
                    detailAtlasBinding.tvCount.toGone()
                }
                // For example, 8 URLs give "+3". With 5 URLs this writes "+0" into the hidden
                // view.
                detailAtlasBinding.tvCount.text = "+${atlasList.size - 5}"
                // Tapping the overlay hides it, then appends images 5 through the last one after
                // the fifth tile, at third-width size.
                detailAtlasBinding.lyCount.setOnClickListener {
                    for (index in 5 until atlasList.size) {
                        detailAtlasBinding.lyCount.toGone()
                        detailAtlasBinding.tvCount.toGone()
                        createImage(
                            context,
                            itemBinding.lyFirst,
                            atlasList[index],
                            maxWidth,
                            imageHeight,
                            marginTop,
                            margin,
                            item.articleId,
                            listener
                        )
                    }
                }
                detailAtlasBinding.ivCover.setOnClickListener {
                    listener.onItemSelected(articleId, atlasList[4])
                }
            }
        }
    }

    private fun createImage(
        context: Context,
        viewGroup: ViewGroup,
        url: String,
        width: Int,
        height: Int,
        marginTop: Int,
        margin: Int,
        articleId: Int,
        listener: RecyclerImageListener
    ) {
        val imageView = ImageView(context)
        imageView.loadImage(url)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // The view is added before its params are cast, because the FlexboxLayout parent supplies
        // the FlexboxLayout.LayoutParams that the cast needs.
        viewGroup.addView(imageView)
        (imageView.layoutParams as FlexboxLayout.LayoutParams).setMargins(
            margin,
            marginTop,
            margin,
            marginTop
        )
        // The size is written into the params object already attached to the view, and the view
        // has not been laid out yet.
        imageView.layoutParams.width = width
        imageView.layoutParams.height = height
        imageView.setOnClickListener {
            listener.onItemSelected(articleId, url)
        }
    }

}
