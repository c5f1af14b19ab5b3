/*
 * Binds menus to rows that each show a switch, and reports every toggle as a Menu through the menu
 * LiveData. A toggle changes the Menu in the list in place before posting it, so observers get the
 * updated object.
 */
package com.android.bastillepost.ui.component.main.more.categorySetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.data.dto.article.Menu
import com.android.bastillepost.databinding.SettingItemBinding
import com.android.bastillepost.utils.toVisible

class CategorySettingAdapter(private val collection: List<Menu>) :
    RecyclerView.Adapter<CategorySettingAdapter.ViewHolder>() {

    /**
     * Holds only the most recently toggled Menu; menu exposes it as read-only.
     */
    private val _menu: MutableLiveData<Menu> = MutableLiveData()
    val menu: LiveData<Menu> = _menu

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            SettingItemBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun getItemCount(): Int {
        return collection.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection[position], object : SwitchListener {
            override fun onSwitch(isChecked: Boolean) {
                // Looks the row up by the holder's current absoluteAdapterPosition rather than a
                // position captured at bind time, so the write lands on the item the holder shows
                // now.
                collection[holder.absoluteAdapterPosition].isChecked = isChecked
                _menu.value = collection[holder.absoluteAdapterPosition]
            }
        })
    }

    class ViewHolder(private val itemBinding: SettingItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        fun bind(item: Menu, switchListener: SwitchListener) {
            itemBinding.name.text = item.name
            // The switch is made visible here on every bind.
            itemBinding.switchItem.toVisible()
            itemBinding.switchItem.isChecked = item.isChecked
            itemBinding.switchItem.setOnCheckedChangeListener { _, isChecked ->
                switchListener.onSwitch(isChecked)
            }
        }
    }
}
