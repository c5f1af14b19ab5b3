/*
 * Logs page-view events to Firebase Analytics. The GAInfo overload fills in the event name
 * page_view and the trigger type auto, then passes the article's title, section and source to the
 * generic overload, which adds fixed product tags.
 */
package com.android.bastillepost.utils

import com.android.bastillepost.data.dto.article.GAInfo
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase

object GAUtil {
    fun pageImpression(gaInfo: GAInfo?) {
        // A missing GAInfo logs nothing.
        if (gaInfo == null) {
            return;
        }
        pageImpression(
            "page_view",
            gaInfo.title,
            gaInfo.section,
            gaInfo.source,
            "auto"
        );
    }

    fun pageImpression(
        event: String,
        pageTitle: String,
        pageSection: String,
        pageSource: String,
        triggerType: String
    ) {
        Firebase.analytics.logEvent(event) {
            // The platform is appended to the title, so "News" is sent as "News|android".
            param(
                "bp_pageTitle",
                "%s|%s".format(pageTitle, "android")
            )
            param("bp_pageSection", pageSection)
            param("bp_pageSource", pageSource)

            param("bp_bpProduct", "android")
            param("bp_triggerType", triggerType)
        }
    }
}
