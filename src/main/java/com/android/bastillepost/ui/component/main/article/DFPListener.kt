/*
 * Receives ad load results by item id: a failure, or success with the loaded view.
 */
package com.android.bastillepost.ui.component.main.article

import com.google.android.gms.ads.admanager.AdManagerAdView

interface DFPListener {

    fun onAdFailedToLoad(id: String)

    fun onAdLoad(id: String, adView: AdManagerAdView)

}
