/*
 * Shows an article HTML fragment in a WebView inside a recycled list row. WebViews are cached in a
 * caller-owned map keyed by the HTML string, so rebinding the same fragment reattaches the loaded
 * view rather than reloading it. A new view is sized, given JavaScript, loaded against a fixed
 * base URL, and given a client that restyles comment widgets and hands social-network links to
 * another app.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.ApplicationInfo
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.bastillepost.databinding.ArticleDetailHtmlBinding
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil

class HtmlViewHolder(
    private val itemBinding: ArticleDetailHtmlBinding
) : RecyclerView.ViewHolder(itemBinding.root) {

    private val lyParent = itemBinding.lyParent

    var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(context: Context, item: HtmlModel, webViewMap: HashMap<String, WebView>) {

        // Detach the previous view first, or a recycled row would stack several WebViews in
        // lyParent.
        if (webView != null) {
            lyParent.removeView(webView)
        }

        var currentWebView = webViewMap[item.html]

        // A view that has a parent cannot be added again, so a cached view is first detached from
        // wherever it sits; the return then skips all sizing and loading.
        if (currentWebView != null) {
            webView = currentWebView
            (webView!!.parent)?.let { parent ->
                if (parent is ViewGroup) {
                    parent.removeView(webView)
                }
            }
            lyParent.addView(webView)
            return
        }

        currentWebView = WebView(context)
        webView = currentWebView

        val lp = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        lp.weight = 1F
        lp.gravity = Gravity.CENTER
        webView!!.layoutParams = lp

        // Cached before loading, so later binds of the same HTML reuse this instance with its
        // settings and client.
        webViewMap[item.html] = webView!!

        lyParent.addView(webView!!)

        webView!!.layoutParams.width = ScreenUtil.width.minus(ScreenUtil.dip2px(30F))

        // Square box when isFbComment is set, otherwise a 9:16 portrait box: width 900 gives 900 /
        // 9 * 16 = 1600.
        if (item.isFbComment) {
            webView!!.layoutParams.height = webView!!.layoutParams.width
        } else {
            webView!!.layoutParams.height = ((webView!!.layoutParams.width.toFloat() / 9) * 16).toInt()
        }

        webView!!.settings.javaScriptEnabled = true
        // Process-wide flag, turned on only when the app is debuggable.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
        webView!!.loadDataWithBaseURL("https://www.articles.example", item.html, "text/html", "UTF-8", null)
        webView!!.webViewClient = object : WebViewClient() {

            private var clientContext = context

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // After a complete load of a comment widget, a style rule is injected that
                // stretches the widget's iframe to full width.
                if (view?.progress == 100 && item.isFbComment) {
                    view.evaluateJavascript("""
                        var style = document.createElement('style');
                        style.type = 'text/css';
                        style.innerHTML = '.fb_iframe_widget_fluid_desktop iframe{min-width:100%;}';
                        document.getElementsByTagName('head')[0].appendChild(style);
                    """, null)
                }
            }

            // Social network links are handed to an external app
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val host = request?.url?.host
                BLog.d("html shouldOverrideUrlLoading $host")
                val urls = listOf("facebook.com", "instagram.com", "twitter.com")
                // Matches the host itself or any subdomain: m.facebook.com matches,
                // notfacebook.com does not; a null host never matches.
                val shouldUseNative = host != null && urls.any{ host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
                // Returning true marks the navigation as handled, so the page stays put while the
                // intent opens the link.
                return if (shouldUseNative) {
                    val intent = Intent(ACTION_VIEW, request?.url)
                    clientContext.startActivity(intent)
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }
            }
        }
    }
}
