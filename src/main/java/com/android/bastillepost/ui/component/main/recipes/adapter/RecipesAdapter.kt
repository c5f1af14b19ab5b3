/*
 * Rows are created once per holder and refilled by position on each bind. The adapter reads items
 * by index every time, so its count and contents follow the list it was given.
 */
package com.android.bastillepost.ui.component.main.recipes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.ui.component.main.recipes.RecipesListViewModel

/**
 * One recipe per row of R.layout.recipe_item; a tap asks the view model to open the recipe.
 */
class RecipesAdapter(
    private val viewModel: RecipesListViewModel,
    private val items: List<RecipesItem>
) : RecyclerView.Adapter<RecipesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating against the parent with attachToParent false gives the row the parent's layout
        // params while leaving attachment to RecyclerView.
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recipe_item, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvName.text = item.id
        // Each bind replaces the listener, so a recycled row opens the item now bound to it.
        holder.itemView.setOnClickListener { viewModel.openRecipeDetails(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Runs once per holder; a layout without tv_name fails here, because the non-null property
         * rejects a null lookup.
         */
        val tvName: TextView = view.findViewById(R.id.tv_name)
    }
}
