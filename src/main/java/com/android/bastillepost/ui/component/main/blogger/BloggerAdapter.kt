/*
 * Feeds a three-column blogger grid with two kinds of rows: one open button model and any number
 * of author models. getItemViewType picks a BloggerViewType from the item's class,
 * onCreateViewHolder inflates the matching binding for that type, and onBindViewHolder binds the
 * holder and attaches a click handler that starts an activity through the stored context. The list
 * is swapped in by setData, which does not notify, so callers must refresh the view themselves.
 */
package com.android.bastillepost.ui.component.main.blogger

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.bastillepost.databinding.BloggerAuthorBinding
import com.android.bastillepost.databinding.BloggerOpenBinding
import com.android.bastillepost.ui.component.main.article.RecyclerItemListener
import com.android.bastillepost.ui.component.main.author.AuthorActivity
import com.android.bastillepost.ui.component.web.WebViewActivity

import java.util.ArrayList

class BloggerAdapter(
    private val context: Context,
    private var items: ArrayList<Any>,
    private var color: String,
) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private var listener: RecyclerItemListener? = null

    /**
     * Replaces the list reference only; no change notification is sent, so the caller follows up
     * with a notify call, as BloggerFragment does with notifyDataSetChanged.
     */
    fun setData(items: ArrayList<Any>) {
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Any item that is neither model throws, so the list may hold only these two classes.
        return when (item) {
            is BloggerOpenModel -> BloggerViewType.OPEN.type
            is BloggerAuthorModel -> BloggerViewType.AUTHOR.type
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        return when (viewType) {
            BloggerViewType.OPEN.type -> {
                val binding =
                    BloggerOpenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BloggerOpenViewHolder(
                    binding
                )
            }

            BloggerViewType.AUTHOR.type -> {
                val binding =
                    BloggerAuthorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BloggerAuthorViewHolder(
                    binding
                )
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int
    ) {
        // The cast on each branch holds because the holder was created for the view type that
        // getItemViewType derived from the same item's class.
        when (holder) {
            is BloggerAuthorViewHolder -> holder.bind(items[position] as BloggerAuthorModel,
                object : RecyclerItemAuthorListener {
                    // Opens the author screen, passing the adapter's color and the tapped author.
                    override fun onItemSelected(author: BloggerAuthorModel) {
                        context.startActivity(
                            AuthorActivity.callingIntent(
                                context,
                                color,
                                author
                            )
                        )
                    }
                })

            is BloggerOpenViewHolder -> holder.bind(items[position] as BloggerOpenModel,
                object : RecyclerItemListener {
                    // The id argument is ignored; tapping the open button always loads the same
                    // fixed page in WebViewActivity.
                    override fun onItemSelected(id: Int) {
                        context.startActivity(
                            WebViewActivity.callingIntent(
                                context,
                                "https://blogger.news.example/wp-login.php"
                            )
                        )
                    }
                })

            else -> throw IllegalArgumentException("Invalid view holder type")
        }
    }
}
