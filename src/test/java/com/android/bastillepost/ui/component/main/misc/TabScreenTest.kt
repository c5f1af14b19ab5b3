/*
 * Starts MainTabActivity, the bottom-navigation screen, with NewsServerRule answering its
 * requests. It steps through the navigation and the toolbar popup, the recipe list on a
 * TestFragment, and the recipe detail built from the tapped row. It then checks the login button's
 * result and a failing login through UserViewModel. Outcomes of the login calls are read from
 * ShadowLog, whose tags or messages carry the handler names the app logs.
 */
package com.android.bastillepost.ui.component.main.misc

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.bastillepost.NewsServerRule
import com.android.bastillepost.R
import com.android.bastillepost.data.dto.recipes.RecipesItem
import com.android.bastillepost.ui.component.main.MainTabActivity
import com.android.bastillepost.ui.component.main.TestFragment
import com.android.bastillepost.ui.component.main.recipes.RecipeDetailViewModel
import com.android.bastillepost.ui.component.main.recipes.RecipesDetailActivity
import com.android.bastillepost.ui.component.main.recipes.UserViewModel
import com.android.bastillepost.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The bottom-navigation screen, its recipe list, the recipe detail and the sample login. */
@RunWith(RobolectricTestRunner::class)
class TabScreenTest {
    @get:Rule val news = NewsServerRule()

    /**
     * Matches on either the tag or the message, since both can carry the handler name. Either may
     * be null.
     */
    private fun logged(text: String) = ShadowLog.getLogs().any { it.tag?.contains(text) == true || it.msg?.contains(text) == true }

    @Test
    fun navigationRecipesDetailAndLogin() {
        val activity = Robolectric.buildActivity(MainTabActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)
        // The library item moves the pager to page 1, and the new-episode item moves it back to 0.
        activity.findViewById<View>(R.id.navigation_library).performClick()
        waitUntil { true }
        assertEquals(1, pager.currentItem)
        activity.findViewById<View>(R.id.navigation_new_episode).performClick()
        waitUntil { true }
        assertEquals(0, pager.currentItem)

        activity.findViewById<View>(R.id.iv_toolbar_more).performClick()
        // The more icon shows a popup, which the application shadow records as its latest popup
        // window.
        assertTrue(waitUntil { shadowOf(activity.application).latestPopupWindow?.isShowing == true })

        // Only a TestFragment that already has a view holds the list, so the first such fragment
        // is used.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<TestFragment>().first { it.view != null }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_recipes_list)
        // The wait lasts until all three recipes are both in the adapter and laid out as children,
        // so getChildAt(1) below exists.
        assertTrue(waitUntil { list.adapter?.itemCount == 3 && list.childCount == 3 })
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.pb_loading).visibility)

        // Tapping the second row starts the detail screen for recipe r2.
        list.getChildAt(1).performClick()
        waitUntil { true }
        val detail = Robolectric.buildActivity(RecipesDetailActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The detail's view model exposes the recipe passed in the intent.
        assertEquals(RecipesItem("r2"), ViewModelProvider(detail)[RecipeDetailViewModel::class.java].recipe.value)

        ShadowLog.clear()
        fragment.requireView().findViewById<View>(R.id.btn_login).performClick()
        // A successful login logs under the tag "handleUser succcess", and its message includes
        // 2001.
        assertTrue(waitUntil { logged("handleUser succcess") })
        assertTrue(ShadowLog.getLogs().first { it.tag == "handleUser succcess" }.msg.contains("2001"))

        ShadowLog.clear()
        // Logging in through the same view model with a wrong password logs the error handler and
        // no success.
        ViewModelProvider(fragment)[UserViewModel::class.java].login(hashMapOf("account" to "reader@example.com", "password" to "wrong"))
        assertTrue(waitUntil { logged("handleEpisodeList error") })
        assertTrue(!logged("handleUser succcess"))
    }
}
