/*
 * Fills one banner page from a BannerModel. The title size is FONT_SIZE_BANNER_TITLE times the
 * font scale, the cover height is 16:9 of the screen width, and a tap reports the model's id. The
 * divider line and the top label with its two borders are set shown or hidden on every bind.
 */
package com.android.bastillepost.ui.component.main.article

import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleBannerBinding
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.loadImage
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible

class BannerViewHolder(private val itemBinding: ArticleBannerBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: BannerModel,fontScale:Float,listener:RecyclerItemListener) {
        itemBinding.tvTitle.textSize = FONT_SIZE_BANNER_TITLE * fontScale
        val ivCover = itemBinding.ivCover
        val tvTop = itemBinding.tvTop
        val lyBanner = itemBinding.lyBanner
        val topBorder = itemBinding.topBorder
        val bottomBorder = itemBinding.bottomBorder
        ivCover.layoutParams.apply {
            // Integer math truncates the height; a 1080-pixel-wide screen gives 1080 * 9 / 16 =
            // 607.
            height = ScreenUtil.width * 9 / 16
        }.also {
            ivCover.layoutParams = it
        }

        ivCover.loadImage(item.img)
        itemBinding.tvTitle.text = item.title
        // A null color leaves the title's current text color as it is.
        item.color?.let { color ->
            itemBinding.tvTitle.setTextColor(color)
        }

        itemBinding.root.setOnClickListener {
            listener.onItemSelected(item.id)
        }

        if (item.showBorder){
           itemBinding.line.toVisible()
        }else{
            itemBinding.line.toGone()
        }

        // An empty topText hides the label and both borders together, and any non-empty text shows
        // all three.
        if (item.topText.isNotEmpty()) {
            tvTop.toVisible()
            tvTop.text = item.topText
            topBorder.toVisible()
            bottomBorder.toVisible()
        } else {
            tvTop.toGone()
            topBorder.toGone()
            bottomBorder.toGone()
        }


    }

}
