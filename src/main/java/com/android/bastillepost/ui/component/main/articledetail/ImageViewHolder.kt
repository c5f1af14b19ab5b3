/*
 * Binds an article image row: sets the scaled caption, loads the picture, sizes the image view to
 * fit the screen with its aspect ratio kept, and reports taps to a listener.
 */
package com.android.bastillepost.ui.component.main.articledetail

import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleDetailImgBinding
import com.android.bastillepost.ui.component.main.article.DEFAULT_IMAGE_HEIGHT
import com.android.bastillepost.ui.component.main.article.DEFAULT_IMAGE_WIDTH
import com.android.bastillepost.ui.component.main.article.RecyclerImageListener
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.loadImage

class ImageViewHolder(
    private val itemBinding: ArticleDetailImgBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: ImgModel, listener: RecyclerImageListener, fontScale: Float) {

        itemBinding.tvCaption.setTextSize(18 * fontScale)
        itemBinding.tvCaption.text = item.caption

        val ivCover = itemBinding.ivCover
        ivCover.loadImage(item.img)

        val lp = itemBinding.ivCover.layoutParams

        var imgWidth = ScreenUtil.dip2px(item.width.toFloat())
        var imgHeight = ScreenUtil.dip2px(item.height.toFloat())
        // A zero in either dimension would break the aspect ratio, so both fall back to the
        // default size.
        if (item.width == 0 || item.height == 0) {
            imgWidth = ScreenUtil.dip2px(DEFAULT_IMAGE_WIDTH)
            imgHeight = ScreenUtil.dip2px(DEFAULT_IMAGE_HEIGHT)
        }

        val maxWidth = ScreenUtil.width.minus(ScreenUtil.dip2px(40F))
        // Width is capped at screen width less 40dp and height follows the ratio: a 1200x600 px
        // image with a 1000 px cap becomes 1000x500.
        val overScale = if (imgWidth < maxWidth) { imgWidth } else { maxWidth }
        val scaleWH = imgHeight.toFloat() / imgWidth
        lp.width = overScale
        lp.height = (overScale * scaleWH).toInt()

        itemBinding.ivCover.layoutParams = lp

        itemBinding.root.setOnClickListener {
            if (item.img != null) {
                listener.onItemSelected(item.articleId, item.img as String)
            }
        }
    }
}
