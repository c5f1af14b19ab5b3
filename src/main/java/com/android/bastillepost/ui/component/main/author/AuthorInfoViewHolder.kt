/*
 * Binds the author header row: the name, a description that is hidden when empty, and a follow
 * button. The button's label and fill color show whether SPUtil records the author as followed. A
 * click toggles that record, swaps the label and color, and raises the MainActivity.updateAuthors
 * flag.
 */
package com.android.bastillepost.ui.component.main.author

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.R
import com.android.bastillepost.databinding.AuthorInfoBinding
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.android.bastillepost.utils.sys.SPUtil

class AuthorInfoViewHolder(private val itemBinding: AuthorInfoBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    fun bind(context : Context, item : AuthorInfoModel, color : String) {
        itemBinding.apply {
            tvName.text = item.name
            if (item.description.isNotEmpty()){
                tvDescription.toVisible()
            }else{
                tvDescription.toGone()
            }
            tvDescription.text = item.description

            btnFollow.apply {
                val background = btnFollow.background
                // The button's background must be a GradientDrawable, or this cast throws
                // ClassCastException; both states recolor this drawable directly.
                val drawable = background as GradientDrawable

                // Followed authors get grey #c7c7c3 and the cancel label; others get the adapter's
                // color, which Color.parseColor rejects with IllegalArgumentException if it cannot
                // be parsed.
                if( SPUtil.isAuthorFollow(context,item.id) ){
                    drawable.setColor(Color.parseColor("#c7c7c3"))
                    text = context.getString(R.string.author_subscribe_cancel)
                }
                else{
                    text = context.getString(R.string.author_subscribe)
                    drawable.setColor(Color.parseColor(color))
                }

                setOnClickListener {
                    // The current state is read from the button's label rather than from SPUtil,
                    // so the label set during bind must match the stored record.
                    if (btnFollow.text == context.getString(R.string.author_subscribe)) {
                        drawable.setColor(Color.parseColor("#c7c7c3"))
                        text = context.getString(R.string.author_subscribe_cancel)
                        SPUtil.saveAuthor(context, item)
                    } else {
                        text = context.getString(R.string.author_subscribe)
                        drawable.setColor(Color.parseColor(color))
                        SPUtil.removeAuthor(context, item.id)
                    }
                    MainActivity.updateAuthors = true
                }
            }
        }
    }
}
