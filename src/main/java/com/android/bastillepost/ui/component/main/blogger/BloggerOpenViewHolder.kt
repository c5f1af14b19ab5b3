/*
 * Tints the open button's background with the model's color and reports taps to the listener with
 * id 0. The background must be a GradientDrawable and the color a string Color.parseColor accepts,
 * such as "#RRGGBB".
 */
package com.android.bastillepost.ui.component.main.blogger

import android.graphics.Color
import android.graphics.drawable.GradientDrawable

import com.android.bastillepost.databinding.BloggerOpenBinding
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener

class BloggerOpenViewHolder(private val itemBinding: BloggerOpenBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(item: BloggerOpenModel, listener: RecyclerItemListener) {
        val drawable = itemBinding.btnOpen.background
        (drawable as GradientDrawable).setColor(Color.parseColor(item.color))
        itemBinding.btnOpen.setOnClickListener { listener.onItemSelected(0) }
    }
}
