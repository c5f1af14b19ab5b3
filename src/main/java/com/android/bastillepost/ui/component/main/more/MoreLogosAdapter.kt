/*
 * Shows menu entries as tiles, each with a rounded icon and a name, and passes a tapped entry to
 * MainViewModel.moreLogoClick. The adapter keeps the current list and hands the same view model to
 * every ViewHolder at bind time, so all tiles report clicks to one place.
 */
package com.android.bastillepost.ui.component.main.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.databinding.MoreLogoItemBinding
import com.android.bastillepost.ui.component.main.MainViewModel
import com.android.bastillepost.utils.loadRoundImage

class MoreLogosAdapter(
    private val viewModel: MainViewModel,
    private var items: List<Menu>
) :
    RecyclerView.Adapter<MoreLogosAdapter.ViewHolder>() {

    /**
     * Replaces the list that getItemCount and onBindViewHolder read from.
     */
    fun setData(items: List<Menu>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MoreLogoItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], viewModel)
    }

    class ViewHolder(private val itemBinding: MoreLogoItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Menu, viewModel: MainViewModel) {
            itemBinding.apply {
                ivLogo.loadRoundImage(item.icon, 15)
                tvName.text = item.name
                // The listener captures this bound item, so a recycled holder reports whichever
                // entry it was last bound to.
                lyLogo.setOnClickListener {
                    viewModel.moreLogoClick(item)
                }
            }
        }
    }
}
