/*
 * Binds the article header row: scales text by the font factor, tints the detail area with the
 * article colour, loads the cover into a 16:9 box, and shows the publish date and last-update
 * time. Both timestamps are parsed as "yyyy-MM-dd HH:mm:ss"; a string in another shape makes parse
 * throw, and bind does not catch it.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.databinding.ArticleDetailInfoBinding
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_CATEGORY
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_DATE
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_DETAIL_TITLE
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.utils.LanguageUtil
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.loadImage
import java.text.SimpleDateFormat
import java.util.Locale

class InfoViewHolder(
    private val itemBinding: ArticleDetailInfoBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: InfoModel, fontScale: Float, updateListener: RecyclerItemListener? = null) {

        itemBinding.tvTitle.setTextSize(FONT_SIZE_DETAIL_TITLE * fontScale)
        itemBinding.tvPublish.setTextSize(FONT_SIZE_DATE * fontScale)
        itemBinding.tvUpdate.setTextSize(FONT_SIZE_DATE * fontScale)
        itemBinding.tvCategory.setTextSize(FONT_SIZE_CATEGORY * fontScale)

        // An unparsable colour string is ignored and the background stays as it was.
        try {
            itemBinding.lyDetail.setBackgroundColor(Color.parseColor(item.color))
        } catch (e: Exception) {
        }

        val ivCover = itemBinding.ivCover
        val ivCoverLp = ivCover.layoutParams
        // Cover height is 9/16 of screen width with integer division, e.g. 1080 gives 9720 / 16 =
        // 607.
        ivCoverLp.height = ScreenUtil.width.times(9).div(16)
        ivCover.layoutParams = ivCoverLp
        ivCover.loadImage(item.img)
        itemBinding.tvTitle.text = item.title
        itemBinding.tvCategory.text = item.categoryTitle
        // Strings and the day pattern come from the current activity; the assertion throws if none
        // is registered.
        val context = ActivityManager.getCurrentActivity()!!

        val oriDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.publishedAt)
        val dayFormat = LanguageUtil.getDayFormat(context)
        val publishDate = SimpleDateFormat(dayFormat, Locale.getDefault()).format(oriDate)

        val oriUpdate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.updatedAt)
        // Only hour and minute of the update are shown, after the localized last-updated label.
        val updateDate = SimpleDateFormat("HH:mm", Locale.getDefault()).format(oriUpdate)

        itemBinding.tvPublish.text = publishDate
        val lastUpdate = context.getString(R.string.last_updated)
        itemBinding.tvUpdate.text = "$lastUpdate: $updateDate"
    }
}
