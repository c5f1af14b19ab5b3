/*
 * Robolectric test that runs six URLs through HttpUtil.getUrlType and checks the (type, id) pairs
 * its callback reports, in the order the URLs are given. Before classifying, the test registers a
 * live activity as the current one and stores the local host under API_HOST.
 */
package com.android.bastillepost.http

import android.app.Activity
import com.android.bastillepost.constants.API_HOST
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.utils.sys.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Deep links: each kind of URL, under the site's host as the API_HOST setting gives it. */
@RunWith(RobolectricTestRunner::class)
class HttpUtilTest {
    /**
     * Collects every callback call in call order, so a URL whose callback fired twice or not at
     * all would shift every later pair.
     */
    private fun typesOf(vararg urls: String): List<Pair<String, Int>> {
        val seen = mutableListOf<Pair<String, Int>>()
        urls.forEach { url -> HttpUtil.getUrlType(url) { type, id -> seen += type to id } }
        return seen
    }

    @Test
    fun classifiesHomePostCategoryAndWebLinks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityManager.setCurrentActivity(activity)
        SPUtil.put(activity, API_HOST, "http://127.0.0.1:8080")
        val host = "http://127.0.0.1:8080"
        // Pairs line up with the URLs: the leading digits of "1013-harbour-walk?from=share" give
        // post 1013, and "/global/category/12" gives category 12. A page ending in .html, an
        // article path without a number, and the same path on another host are each expected as
        // "eb" with id 0.
        assertEquals(
            listOf("home" to 0, "post" to 1013, "category" to 12, "eb" to 0, "eb" to 0, "eb" to 0),
            typesOf(
                "$host/hongkong",
                "$host/hongkong/article/1013-harbour-walk?from=share",
                "$host/global/category/12",
                "$host/hongkong/page/weather.html",
                "$host/hongkong/article/news",
                "https://www.news-portal.example/hongkong/article/1013"
            )
        )
    }
}
