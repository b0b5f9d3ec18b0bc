// Stand-in for AgentWeb (com.just.agentweb): the WebViewClient callers extend.
package com.just.agentweb

open class WebViewClient : android.webkit.WebViewClient()
