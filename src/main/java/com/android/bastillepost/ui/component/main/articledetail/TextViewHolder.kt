/*
 * Shows one TextModel's HTML in a RecyclerView row and routes taps on its links. Each bind sets
 * the text size, parses the HTML, and installs a new InternalLinkMovementMethod. That method's
 * listener asks HttpUtil.getUrlType what a tapped URL is. A "home" result starts MainActivity, and
 * a "post" result makes the fragment load that id. Any other result sends the original touch back
 * through linkClicked.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleDetailTextBinding
import com.android.bastillepost.http.HttpUtil
import com.android.bastillepost.ui.component.main.MainActivity
import com.android.bastillepost.utils.InternalLinkMovementMethod
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TextViewHolder(private val itemBinding: ArticleDetailTextBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Replaced on every bind. Calling linkClicked before the first bind throws because this is
     * still uninitialized.
     */
    private lateinit var internalLinkMovementMethod: InternalLinkMovementMethod

    /**
     * Passes the touch to the current movement method. This handles links that resolve to neither
     * home nor post.
     */
    fun linkClicked(widget: TextView, buffer: Spannable, event: MotionEvent) {
        internalLinkMovementMethod.touchEvent(widget, buffer, event)
    }

    fun bind(
        fragment: ArticleDetailFragment,
        item: TextModel,
        fontScale: Float,
    ) {

        // The textSize setter uses sp, so a fontScale of 1.5 gives 30sp.
        itemBinding.tvText.textSize = 20 * fontScale

        val html = item.text

        itemBinding.tvText.text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

        internalLinkMovementMethod =
            InternalLinkMovementMethod(
                object : InternalLinkMovementMethod.OnLinkClickedListener {
                    override fun onLinkClicked(
                        url: String,
                        widget: TextView?,
                        buffer: Spannable?,
                        event: MotionEvent?,
                    ): Boolean {

                        // The URL type lookup runs at once on the main thread, while the tap's
                        // event is still valid and the fragment still attached.
                        GlobalScope.launch(Dispatchers.Main.immediate) {
                            HttpUtil.getUrlType(url) { type, id ->
                                val activity = fragment.requireActivity()
                                if (type == "home") {
                                    fragment.requireActivity().startActivity(MainActivity.callingIntent(activity))
                                } else if (type == "post") {
                                    activity.runOnUiThread {
                                        fragment.updateArticle(id)
                                    }
                                } else {
                                    // The !! operators throw if the movement method passed a null
                                    // widget, buffer or event.
                                    linkClicked(widget!!, buffer!!, event!!)
                                }
                            }
                        }

                        // Returns true, so the touch counts as consumed.
                        return true
                    }
                },
            )

        itemBinding.tvText.movementMethod = internalLinkMovementMethod
    }

    private fun findFirstUrl(input: String): String {
        val urlPattern = Pattern.compile(
            "\\b(((ht|f)tp(s?)\\:\\/\\/|www\\.)[-a-zA-Z0-9@:%_\\+.~#?&//=]+)\\b",
            Pattern.CASE_INSENSITIVE
        )
        val matcher: Matcher = urlPattern.matcher(input)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            ""
        }
    }

    /**
     * Looks only between the first "<a" and the first ">". substring throws if either is missing
     * or if ">" comes first.
     */
    private fun extractLinkUrl(input: String): String {
        val start = input.indexOf("<a")
        val end = input.indexOf(">")
        val tag =  input.substring(start, end)
        return findFirstUrl(tag)
    }

    /**
     * For example, <a href="u">Hi</a> gives Hi. This throws if "</a>" is missing or comes before
     * the first ">".
     */
    private fun extractLinkText(input: String): String {
        val start = input.indexOf(">") + 1
        val end = input.indexOf("</a>")
        return input.substring(start, end)
    }

    private fun extractATags(input: String): List<String> {
        // The lazy .*? makes each match stop at the nearest </a>. Without DOTALL, a tag that spans
        // lines is not matched.
        val regex = "<a.*?</a>"
        val pattern = Pattern.compile(regex)
        val matcher = pattern.matcher(input)
        val result = mutableListOf<String>()
        while (matcher.find()) {
            result.add(matcher.group())
        }
        return result
    }
}
