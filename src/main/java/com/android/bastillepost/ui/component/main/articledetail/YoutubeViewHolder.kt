/*
 * Binds a list row to a WebView that plays one video, reusing WebViews kept in a caller-owned map
 * keyed by item.url so that a row shown again does not create and load a new player.
 */
package com.android.bastillepost.ui.component.main.articledetail

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.bastillepost.databinding.ArticleDetailWebBinding
import com.android.bastillepost.utils.ScreenUtil

class YoutubeViewHolder(private val itemBinding: ArticleDetailWebBinding) :
    RecyclerView.ViewHolder(itemBinding.root) {

    private val lyParent: LinearLayout = itemBinding.lyParent
    private var webView: WebView? = null

    fun bind(context: Context, item: YoutubeModel, webViewMap: HashMap<String, WebView>) {

        // A recycled holder first detaches the WebView of its previous item; the map keeps that
        // view for later reuse.
        if (webView != null) {
            lyParent.removeView(webView)
        }

        var cachedWebView = webViewMap[item.url]

        if (cachedWebView != null) {
            webView = cachedWebView

            // A cached WebView may still sit in another row's layout, and a View can have only one
            // parent, so addView would throw without this removal.
            val parent = cachedWebView.parent
            if (parent != null && parent is ViewGroup) {
                parent.removeView(cachedWebView)
            }

            lyParent.addView(cachedWebView)
        } else {
            webView = WebView(context)

            val layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParam.weight = 1.0f
            layoutParam.gravity = Gravity.CENTER

            webView?.layoutParams = layoutParam

            // Stored before loading, so any later bind of the same url reuses this instance.
            webViewMap[item.url] = webView!!

            lyParent.addView(webView)

            // Set after addView, giving screen width minus 30dp.
            webView?.layoutParams?.width = ScreenUtil.width - ScreenUtil.dip2px(30f)

            val url = "https://widget2.media-site.example/youtube_player.php?youtubeid=${item.url}"
            webView!!.settings.javaScriptEnabled = true
            webView!!.webViewClient = MyWebViewClient(context)
            webView!!.loadUrl(url)
        }
    }

}
