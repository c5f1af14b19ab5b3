package com.android.bastillepost.utils

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView

/**
 * While the scroll view's content is narrower than the view, widens the horizontal padding so the
 * content sits centred; otherwise keeps padding plus the start and end extras.
 */
class ElasticPaddingListener(
    private val scrollView: HorizontalScrollView,
    private val padding: Int,
    private val paddingStart: Int,
    private val paddingEnd: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val child = scrollView.getChildAt(0) ?: return
        val contentWidth = child.width - child.paddingLeft - child.paddingRight
        val space = scrollView.width - contentWidth - paddingStart - paddingEnd
        val side = if (space > 2 * padding) space / 2 else padding
        val left = side + paddingStart
        val right = side + paddingEnd
        if (child.paddingLeft != left || child.paddingRight != right) {
            child.setPadding(left, child.paddingTop, right, child.paddingBottom)
        }
    }
}
