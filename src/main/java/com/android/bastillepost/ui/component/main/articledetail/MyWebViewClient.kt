/*
 * Hands links tapped inside the WebView to an outside app when their host contains facebook.com or
 * instagram.com, and lets the default WebViewClient handle every other link. The first call to
 * shouldOverrideUrlLoading skips these checks. Page finishes are logged through BLog only when the
 * view reports full progress, and load errors are logged with their description.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.bastillepost.utils.BLog

class MyWebViewClient(var context: Context) : WebViewClient() {

    /**
     * Only the first call to shouldOverrideUrlLoading passes straight to super. After that this
     * flag stays false for the life of this client.
     */
    var isFirstLoad = true

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (isFirstLoad) {
            isFirstLoad = false
            return super.shouldOverrideUrlLoading(view, request)
        }

        val url = request?.url
        val host = url?.host
        //hand facebook and instagram links over to an external app via ACTION_VIEW
        if (host != null && host.contains("facebook.com")) {
            val intent = Intent(Intent.ACTION_VIEW, request.url)
            context.startActivity(intent)
            return true
        } else if (request == null) {
            return super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
        } else {
            val host = request.url?.host

            if (host != null) {
                if (host.contains("instagram.com")) {
                    val intent = Intent(Intent.ACTION_VIEW, request.url)
                    context.startActivity(intent)
                    return true
                } else {
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }

            return super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

        if (view != null) {
            if (view.progress == 100) {
                BLog.d("onPageFinished $url")
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    ) {
        // Only logs the description and does not call super.
        BLog.d("onReceivedError $description")
    }
}
