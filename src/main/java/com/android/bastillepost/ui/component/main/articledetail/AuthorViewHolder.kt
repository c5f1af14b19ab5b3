/*
 * Binds an author row. The name size is 22 times fontScale, so 1.2 gives 26.4, and the avatar is
 * loaded with a rounded radius of 5. Tapping the row starts AuthorActivity for this author,
 * passing MainActivity.bloggerColor.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailAuthorBinding
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.main.blogger.BloggerAuthorModel
import com.android.bastillepost.utils.loadRoundImage

class AuthorViewHolder(private val itemBinding: ArticleDetailAuthorBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(
        context: Context,
        item: BloggerAuthorModel,
        fontScale: Float
    ) {
        itemBinding.tvName.textSize = 22 * fontScale
        itemBinding.ivAvatar.loadRoundImage(item.avatar, 5)
        itemBinding.tvName.text = item.name
        // The listener is replaced on every bind, so a recycled row opens the author it currently
        // shows.
        itemBinding.lyAuthor.setOnClickListener {
            context.startActivity(
                AuthorActivity.callingIntent(
                    context,
                    MainActivity.bloggerColor, item
                )
            )
        }
    }
}
