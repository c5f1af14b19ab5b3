package com.android.bastillepost.ui.component.main.article

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.databinding.BottomIntroduceBinding

/**
 * The closing row of a list. It shows the copyright line.
 */
class IntroduceViewHolder(private val itemBinding: BottomIntroduceBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    fun bind(context: Context, item: IntroduceModel) {
        itemBinding.tvIntroduce.text = context.getString(R.string.copyright)
    }

}
