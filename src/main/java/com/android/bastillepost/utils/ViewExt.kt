package com.android.bastillepost.utils

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

@JvmName("toVisibleView")
fun toVisible(view: View) {
    view.toVisible()
}

@JvmName("toGoneView")
fun toGone(view: View) {
    view.toGone()
}

/**
 * url may be anything Glide loads: a URL string, a drawable id, a file.
 */
fun ImageView.loadImage(url: Any?) {
    Glide.with(this).load(url).into(this)
}

/**
 * corner is the corner radius in pixels and must be above 0; placeholder 0 means none.
 */
fun ImageView.loadRoundImage(url: Any?, corner: Int = 5, placeholder: Int = 0) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .transform(CenterCrop(), RoundedCorners(corner))
        .into(this)
}

/**
 * Multiplies the touch slop of the pager's inner RecyclerView by factor, so a swipe must travel
 * further before the pager takes it.
 */
fun reduceDragSensitivity(viewPager: ViewPager2, factor: Int) {
    val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
    recyclerViewField.isAccessible = true
    val recyclerView = recyclerViewField.get(viewPager) as RecyclerView

    val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
    touchSlopField.isAccessible = true
    val touchSlop = touchSlopField.get(recyclerView) as Int
    touchSlopField.set(recyclerView, touchSlop * factor)
}
