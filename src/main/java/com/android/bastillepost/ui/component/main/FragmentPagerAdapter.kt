/*
 * Supplies ViewPager2 with a fixed list of fragments, one page per list entry.
 */
package com.android.bastillepost.ui.component.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages are the given fragments, in order.
 */
class FragmentPagerAdapter(activity: FragmentActivity, private val fragments: List<Fragment>) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the stored instance, not a new one; position must be below the list size.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
