/*
 * Lets the host intercept taps on URL spans in a TextView before the default link handling runs.
 * When the finger lifts, it maps the touch point to a character offset. If a URLSpan covers that
 * offset, the URL goes to the listener, and LinkMovementMethod's own behaviour runs only if the
 * listener returns false.
 */
package com.android.bastillepost.utils

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class InternalLinkMovementMethod(private val mOnLinkClickedListener: OnLinkClickedListener) :
    LinkMovementMethod() {


    interface OnLinkClickedListener {
        fun onLinkClicked(
            url: String,
            widget: TextView?,
            buffer: Spannable?,
            event: MotionEvent?
        ): Boolean
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Touch coordinates are relative to the view, so padding is removed and scroll added
            // to reach layout coordinates; for example x=50 with 16 padding and 10 scroll gives
            // 44.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout

            val line = layout.getLineForVertical(y)

            val offset = layout.getOffsetForHorizontal(line, x.toFloat())

            val links = buffer.getSpans(offset, offset, URLSpan::class.java)

            if (links.isNotEmpty()) {
                // When spans overlap, only the first one returned is used.
                val url = links[0].url
                return if (mOnLinkClickedListener.onLinkClicked(url, widget, buffer, event)) {
                    true
                } else super.onTouchEvent(
                    widget,
                    buffer,
                    event
                )
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Runs the default link handling directly and skips the listener.
     */
    fun touchEvent(widget: TextView, buffer: Spannable, event: MotionEvent) {
        super.onTouchEvent(widget, buffer, event)
    }
}
