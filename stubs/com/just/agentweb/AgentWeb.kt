// Stand-in for AgentWeb (com.just.agentweb): a WebView with a top progress bar, added to a given parent, that loads a URL.
package com.just.agentweb

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

class AgentWeb private constructor() {
    companion object {
        @JvmStatic
        fun with(activity: Activity) = AgentBuilder(activity)
    }

    class AgentBuilder(private val activity: Activity) {
        private var parent: ViewGroup? = null
        private var layoutParams: ViewGroup.LayoutParams? = null
        private var indicator = false
        private var client: WebViewClient? = null

        fun setAgentWebParent(parent: ViewGroup, lp: ViewGroup.LayoutParams) = apply {
            this.parent = parent
            layoutParams = lp
        }

        fun useDefaultIndicator() = apply { indicator = true }
        fun setWebViewClient(client: WebViewClient) = apply { this.client = client }
        fun createAgentWeb() = this
        fun ready() = this

        fun go(url: String): AgentWeb {
            val webView = WebView(activity)
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.webViewClient = client ?: android.webkit.WebViewClient()
            val frame = FrameLayout(activity)
            frame.addView(webView, -1, -1)
            if (indicator) {
                val bar = ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal)
                frame.addView(bar, FrameLayout.LayoutParams(-1, (3 * activity.resources.displayMetrics.density).toInt(), Gravity.TOP))
                webView.webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        bar.progress = newProgress
                        bar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                    }
                }
            }
            parent!!.addView(frame, layoutParams)
            webView.loadUrl(url)
            // The returned object holds no WebView, so it cannot go back or follow the page's
            // lifecycle, as the real AgentWeb can.
            return AgentWeb()
        }
    }
}
