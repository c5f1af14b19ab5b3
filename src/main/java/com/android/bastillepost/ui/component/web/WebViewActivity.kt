/*
 * Displays one web page in a WebView, with a loading indicator that hides once a page finishes and
 * a back button that closes the screen. Callers build the intent with callingIntent, which stores
 * the URL under WEB_URL_KEY, and onCreate reads it back.
 */
package com.android.bastillepost.ui.component.web

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.android.bastillepost.databinding.ActivityWebviewBinding
import com.android.bastillepost.ui.base.activity.BaseActivity
import com.wang.avi.AVLoadingIndicatorView

const val WEB_URL_KEY = "WEB_URL_KEY"

class WebViewActivity : BaseActivity() {
    companion object {
        fun callingIntent(context: Context, url: String): Intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra(WEB_URL_KEY, url)
        }
    }

    private lateinit var binding: ActivityWebviewBinding
    private lateinit var avi: AVLoadingIndicatorView
    private lateinit var webview: WebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // webview is lateinit, so initViewBinding must already have run by this point; if the
        // extra is missing, nothing is loaded and the indicator stays visible.
        val url = intent.getStringExtra(WEB_URL_KEY)
        url?.let {
            webview.settings.javaScriptEnabled = true
            webview.loadUrl(url)
        }
    }

    override fun initViewBinding() {
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        avi = binding.loading
        webview = binding.webView
        webview.webViewClient = object : WebViewClient() {
            // Runs after every finished page, including later link navigations inside the WebView.
            override fun onPageFinished(view: WebView, url: String) {
                avi.hide()
            }
        }
        binding.ivToolbarBack.setOnClickListener {
            finish()
        }
    }
}
