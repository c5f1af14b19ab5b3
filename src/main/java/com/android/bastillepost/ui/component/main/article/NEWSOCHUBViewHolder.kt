package com.android.bastillepost.ui.component.main.article

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleNewsochubAdBinding
import com.android.bastillepost.ui.component.main.articledetail.NEWSOCHUBAdModel
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil
import com.android.bastillepost.utils.toGone
import com.android.bastillepost.utils.toVisible

/**
 * Shows a web ad: a WebView of the ad's size in dp that loads the ad unit.
 */
class NEWSOCHUBViewHolder(private val itemBinding: ArticleNewsochubAdBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private var webView: WebView? = null

    /**
     * Ids in failAds are hidden and never retried here. Ids in adMap reuse their loaded view. Only
     * other ids build and load a new WebView.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun bind(activity: Activity, item: NEWSOCHUBAdModel, adMap: HashMap<String, WebView>, failAds: ArrayList<String>, listener: NEWSOCHUBListener) {
        // A recycled holder may still hold an earlier web view.
        itemBinding.lyParent.removeAllViews()

        if (failAds.contains(item.id)) {
            hideAd()
            return
        }

        if (adMap[item.id] != null) {
            webView = adMap[item.id]
            showAd()
            return
        }

        webView = WebView(activity)
        webView!!.layoutParams = LinearLayout.LayoutParams(
            ScreenUtil.dip2px(item.width.toFloat()),
            ScreenUtil.dip2px(item.height.toFloat())
        )
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = object : WebViewClient() {
            private var failed = false

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                if (request.isForMainFrame) {
                    failed = true
                    hideAd()
                    listener.onAdFailedToLoad(item.id)
                    BLog.d("newsochub error id = ${item.id}, unitId = ${item.unitId}")
                }
            }

            // Also called after an error page, so only a page without error counts as loaded.
            override fun onPageFinished(view: WebView, url: String?) {
                if (!failed) listener.onAdLoad(item.id, view)
            }
        }
        showAd()
        webView!!.loadUrl(item.unitId)
    }

    private fun hideAd() {
        itemBinding.lyTitle.toGone()
        itemBinding.lyParent.toGone()
        itemBinding.lyParent.removeAllViews()
    }

    /**
     * A cached view that another holder already showed is detached first.
     */
    private fun showAd() {
        (webView!!.parent as? ViewGroup)?.removeView(webView)
        itemBinding.lyTitle.toVisible()
        itemBinding.lyParent.toVisible()
        itemBinding.lyParent.addView(webView)
    }

}
