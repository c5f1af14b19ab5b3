/*
 * Shows one author tile, filling the avatar through loadRoundImage and the name, and hands the
 * whole item to the listener when the tile is tapped.
 */
package com.android.bastillepost.ui.component.main.blogger

import com.android.bastillepost.R
import com.android.bastillepost.databinding.BloggerAuthorBinding
import com.android.bastillepost.utils.loadRoundImage

class BloggerAuthorViewHolder(private val itemBinding: BloggerAuthorBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: BloggerAuthorModel, listener: RecyclerItemAuthorListener) {
        with(itemBinding) {
            ivAvatar.loadRoundImage(item.avatar, 5, R.drawable.ic_default_white)
            tvName.text = item.name
            // The click listener is replaced on every bind, so a recycled view reports the author
            // it was last bound to.
            root.setOnClickListener { listener.onItemSelected(item) }
        }
    }
}
