/*
 * Shows a Google Ad Manager banner in a list row, using two collections the caller owns and shares
 * across holders: adMap holds loaded views keyed by item id, and failAds holds ids that failed.
 * bind first clears the row, then hides the ad if its id failed, reattaches the view from adMap if
 * there is one, and otherwise builds and loads a new view. Load results are reported through
 * DFPListener with the item id, and the loaded view on success.
 */
package com.android.bastillepost.ui.component.main.article

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleDfpAdBinding
import com.android.bastillepost.ui.base.CancelAdapterContextWrapper
import com.android.bastillepost.ui.component.main.articledetail.DFPAdModel
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

class DFPAdViewHolder(private val itemBinding: ArticleDfpAdBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {


    /**
     * The view this holder is showing or loading now; reset on every bind and compared in the load
     * callbacks to tell whether the holder has moved on.
     */
    var adManagerView: AdManagerAdView? = null

    fun bind(context: Context, item: DFPAdModel, adMap: Map<String, AdManagerAdView>, failAds: ArrayList<String>, listener: DFPListener) {
        // Clearing first keeps a recycled holder from showing the last item's ad, whichever branch
        // follows.
        itemBinding.lyParent.removeAllViews()
        adManagerView = null

        // The title bar takes the ad's width in dp, e.g. a width of 300 becomes dip2px(300f)
        // pixels.
        val params = itemBinding.lyTitle.layoutParams
        params.width = ScreenUtil.dip2px(item.width.toFloat())
        itemBinding.lyTitle.layoutParams = params

        if (failAds.contains(item.id)) {
            hideAd()
            return
        }

        // reuse an ad view that has already been loaded for this id
        if (adMap[item.id] != null) {
            adManagerView = adMap[item.id]
            showAd()
            return
        }

        val adContext = CancelAdapterContextWrapper.adjustAutoSize(context)
        adManagerView = AdManagerAdView(adContext)
        adManagerView!!.adSize = AdSize(item.width, item.height)
        adManagerView!!.adUnitId = item.unitId

        val adRequest = AdManagerAdRequest.Builder()
            .setPublisherProvidedId("YOUR_PUBLISHER_PROVIDED_ID")
            .addCustomTargeting("Region", "香港")
            .addCustomTargeting("Keywords", item.keywords)
            .build()
        BLog.d("keywords = ${item.keywords}")
        adManagerView!!.loadAd(adRequest)
        // The holder may be bound to another item before this load answers, so the callbacks use
        // this item's view and touch the holder only while it still shows that view.
        val adView = adManagerView!!
        adManagerView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (adManagerView == adView) hideAd()
                listener.onAdFailedToLoad(item.id)
                BLog.d("adError id = ${item.id}, unitId = ${item.unitId} $adError")
            }

            override fun onAdLoaded() {
                if (adManagerView == adView) showAd()
                // Scroll bars are turned off on the loaded view even if the holder has moved on,
                // since the view is still passed to the listener and may be shown later.
                hideAdManagerViewWebViewScrollBars(adView)
                listener.onAdLoad(item.id, adView)
                BLog.d("onAdLoaded, id = ${item.id}, unitId = ${item.unitId}, height = ${item.height} width = ${item.width}" +
                        "height = ${adView.scrollY} width = ${adView.scrollX}")
            }
        }
    }

    /**
     * Walks the view tree depth-first and turns off both scroll bars on every WebView at any
     * depth, e.g. one nested in a FrameLayout child.
     */
    private fun hideAdManagerViewWebViewScrollBars(viewGroup: ViewGroup) {
        val childCount = viewGroup.childCount
        for(i in 0 until childCount) {
            val childView = viewGroup.getChildAt(i)
            (childView as? WebView)?.apply {
                this.isVerticalScrollBarEnabled = false
                this.isHorizontalScrollBarEnabled = false
            }
            if (childView is ViewGroup) {
                hideAdManagerViewWebViewScrollBars(childView)
            }
        }
    }

    /**
     * Collapses the title and container and drops the ad view so the row takes no space.
     */
    private fun hideAd() {
        itemBinding.lyTitle.toGone()
        itemBinding.lyParent.toGone()
        itemBinding.lyParent.removeAllViews()
    }

    private fun showAd() {
        (adManagerView!!.parent as? LinearLayout)?.apply {
            removeView(adManagerView)
        }
        itemBinding.lyTitle.toVisible()
        itemBinding.lyParent.toVisible()
        itemBinding.lyParent.addView(adManagerView)
    }

    private fun clearAd() {
        itemBinding.lyTitle.toGone()
        itemBinding.lyParent.toGone()
        itemBinding.lyParent.removeAllViews()
    }

}
