/*
 * Shows a list of keyword strings in a RecyclerView, one inflated row per string, and reports the
 * tapped string to a KeywordClickListener. The list is held by reference and can be replaced
 * through setData. Rows read it by position when they are bound, so the caller must notify the
 * adapter after a swap.
 */
package com.android.bastillepost.ui.component.main.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.R

/**
 * One keyword per row of R.layout.flex_item; a tap reports the keyword to the listener.
 */
class FlexAdapter(
    private val context: Context,
    private var items: ArrayList<String>,
    private val listener: KeywordClickListener
) : RecyclerView.Adapter<FlexAdapter.ViewHolder>() {

    /**
     * Only swaps the list; the caller notifies the adapter.
     */
    fun setData(items: ArrayList<String>) {
        this.items = items
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.flex_item, parent, false))
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvKeyword.text = item
        // The lambda captures this row's string when it is bound, so a recycled holder reports the
        // keyword it was last bound to.
        holder.itemView.setOnClickListener { listener.onClick(item) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvKeyword: TextView = view.findViewById(R.id.tv_keyword)
    }
}
