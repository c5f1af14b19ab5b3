/*
 * Binds one two-column blog row: each side gets a font-scaled title, a cover image and a click
 * that reports that side's id to the listener. Both covers are pinned to one 16:9 height taken
 * from the screen width. The right side is hidden and cleared when the row has no second blog.
 */
package com.android.bastillepost.ui.component.main.article

import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleBlogBinding
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible

class BlogViewHolder(private val itemBinding: ArticleBlogBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: BlogModel, fontScale: Float, listener: RecyclerItemListener) {
        itemBinding.tvLeftTitle.setTextSize(FONT_SIZE_BANNER_TITLE * fontScale)
        itemBinding.tvRightTitle.setTextSize(FONT_SIZE_BANNER_TITLE * fontScale)

        itemBinding.ivLeftCover.loadImage(item.leftImg)
        itemBinding.tvLeftTitle.text = item.leftTitle
        itemBinding.lyLeftBlog.setOnClickListener { listener.onItemSelected(item.leftId) }

        // Each cover is half the screen width less 20dp, at 16:9, in integer math; e.g. width 1080
        // and dip2px(20f) of 60 gives 1020 / 2 * 9 / 16 = 286.
        val maxHeight =
            (ScreenUtil.width - ScreenUtil.dip2px(20f)) / 2 * 9 / 16
        itemBinding.ivLeftCover.maxHeight = maxHeight
        itemBinding.ivLeftCover.minimumHeight = maxHeight

        itemBinding.ivRightCover.maxHeight = maxHeight
        itemBinding.ivRightCover.minimumHeight = maxHeight

        // A rightId of 0 means the row has no right blog. The title and click are cleared because
        // a recycled holder may still show the last ones.
        if (item.rightId == 0) {
            itemBinding.ivRightCover.toGone()
            itemBinding.tvRightTitle.text = ""
            itemBinding.lyRightBlog.setOnClickListener(null)
        } else {
            itemBinding.ivRightCover.toVisible()
            itemBinding.ivRightCover.loadImage(item.rightImg)
            itemBinding.tvRightTitle.text = item.rightTitle
            itemBinding.lyRightBlog.setOnClickListener { listener.onItemSelected(item.rightId) }
        }
    }

}
