package com.android.bastillepost.http

import com.android.bastillepost.constants.DEFAULT_API_HOST
import com.android.bastillepost.ui.base.ActivityManager
import com.android.bastillepost.utils.LanguageUtil

object HttpUtil {
    /**
     * Classifies a link by its path under the site's host (the API_HOST setting followed by
     * "/hongkong" or "/global"): "/article/{id}" is a post, "/category/{id}" a category, the host itself home; every other
     * URL is a web link ("eb", the type the callers match). id is 0 unless the URL carries one.
     */
    fun getUrlType(url: String, callback: (type: String, id: Int) -> Unit) {
        val apiHost = ActivityManager.getCurrentActivity()?.let { LanguageUtil.getApiHost(it) } ?: DEFAULT_API_HOST
        val host = listOf("$apiHost/hongkong", "$apiHost/global").firstOrNull { url.startsWith(it) }
        if (host == null) {
            callback("eb", 0)
            return
        }
        val path = url.substring(host.length).substringBefore('?').substringBefore('#')
        val segments = path.split("/").filter { it.isNotEmpty() }
        val id = segments.getOrNull(1)?.takeWhile { it.isDigit() }?.toIntOrNull()

        when {
            segments.isEmpty() -> callback("home", 0)
            segments[0] == "article" && id != null -> callback("post", id)
            segments[0] == "category" && id != null -> callback("category", id)
            else -> callback("eb", 0)
        }
    }
}
