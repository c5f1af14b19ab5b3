/*
 * Builds a screen whose tabs and swipeable pages stay in step, inflating its own view binding and
 * then setting up a TabLayout and a ViewPager2 of three TestFragment pages. Picking a tab moves
 * the pager to that index, and swiping to a page selects the tab at the same index, so the two
 * widgets share one position. The second tab's view also gets a border drawable.
 */
package com.android.bastillepost.ui.component.main

import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.android.bastillepost.R
import com.android.bastillepost.databinding.FragmentTabBinding
import com.android.bastillepost.ui.base.fragment.BaseFragment
import com.android.bastillepost.utils.BLog
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class TabFragment : Hilt_TabFragment() {

    private lateinit var binding: FragmentTabBinding

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager2

    /**
     * Reads the lateinit binding, so it must run after initViewBinding; an earlier call throws.
     */
    override fun layoutBinding(): FragmentTabBinding = binding

    override fun initViewBinding() {
        binding = FragmentTabBinding.inflate(layoutInflater)

        tabLayout = binding.tabLayout
        viewPager = binding.viewPager

        // The tab listener is registered before the pager gets its adapter, so tab clicks can
        // drive the pager once pages exist.
        initTabLayout()
        initViewPager()
    }

    private fun initViewPager() {
        // The pages are built here and passed with the hosting activity to the pager adapter.
        val fragmentList = listOf(TestFragment(), TestFragment(), TestFragment())

        viewPager.adapter = FragmentPagerAdapter(
            requireActivity(),
            fragmentList
        )
        viewPager.apply {
            // With three pages and a limit of 2, every other page is within two positions of the
            // current one, so all three stay created.
            offscreenPageLimit = 2
            isUserInputEnabled = true

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Mirrors a swipe back onto the tabs by index, e.g. landing on page 2 selects
                    // the third tab.
                    tabLayout.selectTab(tabLayout.getTabAt(position))
                }
            })
        }
    }

    private fun initTabLayout() {
        // Treats the TabLayout's first child as the container of tab views; the cast throws if it
        // is not a ViewGroup.
        val tabLayoutChild = tabLayout.getChildAt(0) as ViewGroup
        val childCount = tabLayoutChild.childCount

        for (index in 0 until childCount) {
            tabLayoutChild.getChildAt(index)?.let { view ->
                when (index) {
                    // Only the tab view at index 1, the second tab, gets the border drawable.
                    1 -> {
                        // Padding is read before the background change so it can be put back
                        // afterwards.
                        val paddingStart = view.paddingStart
                        val paddingTop = view.paddingTop
                        val paddingEnd = view.paddingEnd
                        val paddingBottom = view.paddingBottom

                        ViewCompat.setBackground(
                            view,
                            AppCompatResources.getDrawable(
                                requireContext(),
                                R.drawable.shape_tab_layout_border
                            )
                        )
                        // Setting the background may reset padding, so the original padding is reapplied
                        ViewCompat.setPaddingRelative(
                            view,
                            paddingStart,
                            paddingTop,
                            paddingEnd,
                            paddingBottom
                        )
                    }
                }
            }
        }

        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                BLog.d("onTabSelected ${tab?.position}")
                // A null tab is ignored; otherwise its position becomes the pager's current item.
                tab?.run {
                    viewPager.currentItem = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                BLog.d("onTabUnselected ${tab?.position}")
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                BLog.d("onTabReselected ${tab?.position}")
            }
        })
    }

}
