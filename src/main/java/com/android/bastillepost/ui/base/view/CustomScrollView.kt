/*
 * Detects when scrolling has stopped. Each scroll change records the time. The first change after
 * a rest also posts a task that re-checks every 100 ms until no change has come for longer than
 * that. The task then passes the final offsets to scrollEndListener.
 */
package com.android.bastillepost.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class CustomScrollView(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    internal interface ScrollEndListener {
        fun onScrollEnd(scrollX: Int, scrollY: Int)
    }

    /**
     * Defaults to a no-op, so the end check can always call it. It receives scrollX, then scrollY.
     */
    internal var scrollEndListener: (Int, Int) -> Unit = { _, _ -> }

    private val delayMillis = 100L
    private var lastScrollUpdate: Long = -1
    private lateinit var scrollerTask: Runnable


    init {
        // Re-posts itself until no scroll change has happened for delayMillis
        scrollerTask = Runnable {
            // Example: with changes at 0 and 50 ms, the check at 100 ms sees 50 ms and reposts.
            // The check at 200 ms sees 150 ms and ends the scroll.
            if (System.currentTimeMillis() - lastScrollUpdate > delayMillis) {
                lastScrollUpdate = -1
                onScrollEnd()
            } else {
                postDelayed(scrollerTask, delayMillis)
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        // A value of -1 means no scroll is in progress, so only the first change of a gesture
        // starts the task. The task sets it back to -1 when the scroll ends.
        if (lastScrollUpdate == -1L) {
            onScrollStart()
            postDelayed(scrollerTask, delayMillis)
        }
        lastScrollUpdate = System.currentTimeMillis()
    }

    private fun onScrollEnd() {
        // Fire the callback
        scrollEndListener(scrollX, scrollY)
    }

    private fun onScrollStart() {
    }
}
