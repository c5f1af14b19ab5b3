/*
 * Binds a compact article row: a scaled title in the article colour, the publish date and
 * last-update time, and an optional tap on the title that reports the article id. Dates go through
 * the same parse-and-reformat steps as the header row.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.databinding.ArticleDetailMoreInfoBinding
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_DATE
import com.android.bastillepost.ui.component.main.article.FONT_SIZE_MORE
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.utils.LanguageUtil
import java.text.SimpleDateFormat
import java.util.Locale

class MoreInfoViewHolder(
    private val itemBinding: ArticleDetailMoreInfoBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: MoreInfoModel, fontScale: Float, updateListener: RecyclerItemListener? = null) {

        itemBinding.tvTitle.setTextSize(FONT_SIZE_MORE * fontScale)
        itemBinding.tvPublish.setTextSize(FONT_SIZE_DATE * fontScale)
        itemBinding.tvUpdate.setTextSize(FONT_SIZE_DATE * fontScale)
        itemBinding.tvMore.setTextSize(19 * fontScale)

        // A colour string that Color.parseColor rejects leaves the title's current text colour.
        try {
            itemBinding.tvTitle.setTextColor(Color.parseColor(item.color))
        } catch (e: Exception) {
        }

        itemBinding.tvTitle.text = item.title

        // The handler is set only when a listener is given, and it passes the model's id.
        if (updateListener != null) {
            itemBinding.tvTitle.setOnClickListener {
                updateListener.onItemSelected(item.id)
            }
        }

        // Needs a current activity for strings and the day pattern; the assertion throws when
        // there is none.
        val context = ActivityManager.getCurrentActivity()!!

        // Publish time is parsed as "yyyy-MM-dd HH:mm:ss" and reformatted with the
        // language-specific day pattern; the update time keeps only HH:mm.
        val oriDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.publishedAt)
        val dayFormat = LanguageUtil.getDayFormat(context)
        val publishDate = SimpleDateFormat(dayFormat, Locale.getDefault()).format(oriDate)

        val oriUpdate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(item.updatedAt)
        val updateDate = SimpleDateFormat("HH:mm", Locale.getDefault()).format(oriUpdate)

        itemBinding.tvPublish.text = publishDate
        val lastUpdate = context.getString(R.string.last_updated)
        itemBinding.tvUpdate.text = "$lastUpdate: $updateDate"
    }
}
