package com.android.bastillepost.ui.component.main.article

import android.webkit.WebView

/**
 * The owner records failures and loaded web views by ad id. It feeds them back to bind as failAds
 * and adMap.
 */
interface NEWSOCHUBListener {

    fun onAdFailedToLoad(id: String)

    fun onAdLoad(id: String, view: WebView)

}
