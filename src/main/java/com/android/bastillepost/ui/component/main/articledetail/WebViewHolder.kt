/*
 * Shows a web page inside a list row, keeping one WebView per URL in a map owned by the caller.
 * When a row is rebound to a URL already in the map, the stored view is moved into this row
 * instead of being created and loaded again. A new view is sized from the item's dimensions or a
 * default ratio, cached, and then loaded with JavaScript enabled.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailWebBinding
import com.android.bastillepost.utils.BLog
import com.android.bastillepost.utils.ScreenUtil

import java.util.HashMap

class WebViewHolder(private val itemBinding: ArticleDetailWebBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {
    private val lyParent = itemBinding.lyParent
    /**
     * The WebView currently inside lyParent; bind detaches it first so the row holds only the new
     * one.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(context: Context, item: WebModel, webViewMap: HashMap<String, WebView>) {
        webView?.let {
            lyParent.removeView(webView)
        }

        if (webViewMap[item.url] != null) {
            webView = webViewMap[item.url]
            // A cached view may still sit in another holder's layout, and a view can have only one
            // parent, so it is removed from that parent first.
            webView!!.parent?.let {
                (it as? ViewGroup)?.removeView(webView)
            }
            lyParent.addView(webView)
            return
        }

        webView = WebView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1.0f
        params.gravity = Gravity.CENTER
        webView!!.layoutParams = params
        // The view is cached before sizing and loading, so later binds for this URL skip all of
        // the setup below.
        webViewMap[item.url] = webView!!
        lyParent.addView(webView)
        // Width is the screen width less 30dp; a width of 1080 with dip2px(30f) = 90 gives 990.
        webView!!.layoutParams.width = ScreenUtil.width - ScreenUtil.dip2px(30f)
        // When both sizes are set, URLs containing the fixed widget prefix use them as dp. Other
        // URLs keep the width and take the height from the ratio, so 400x300 gives 300 / 400 * 990
        // = 742. Without sizes, the height is width / 9 * 16, so 990 gives 1760.
        if (item.height > 0 && item.width > 0) {
            if (item.url.contains("https://widget2.publisher.example/vote")) {
                webView!!.layoutParams.width = ScreenUtil.dip2px(item.width.toFloat())
                webView!!.layoutParams.height = ScreenUtil.dip2px(item.height.toFloat())
            } else {
                webView!!.layoutParams.height = (item.height.toFloat() / item.width * webView!!.layoutParams.width).toInt()
            }
        } else {
            webView!!.layoutParams.height = (webView!!.layoutParams.width.toFloat() / 9 * 16).toInt()
        }

        BLog.i("Web: ${item.url}, WH = (" + item.width + "," + item.height + "), realWH = (" + webView!!.layoutParams.width + ", " + webView!!.layoutParams.height + ")")
        webView!!.settings.javaScriptEnabled = true
        webView!!.webViewClient = MyWebViewClient(context)
        webView!!.loadUrl(item.url)
    }
}
