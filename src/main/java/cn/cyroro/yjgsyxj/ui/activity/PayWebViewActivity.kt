/*
 * Loads one URL, passed in as an intent extra, in an AgentWeb view that fills the root layout.
 * start stores the URL under the "url" key, and payUrl reads it lazily when initView first uses
 * it. webClient decides for each navigation whether the web view loads it or another app handles
 * it.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.widget.LinearLayout

import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityPayWebViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.WebViewClient

import me.hgj.mvvmhelper.base.BaseViewModel

class PayWebViewActivity : BaseActivity<BaseViewModel, ActivityPayWebViewBinding>() {

    companion object Launcher {
        /**
         * Activity 跳转工具
         */
        fun start(mContext: Activity, url: String) {
            val intent = Intent(mContext, PayWebViewActivity::class.java)
            intent.putExtra("url", url)
            ActivityUtils.startActivity(intent)
        }
    }

    /**
     * Requires the "url" extra that start sets; if the extra is missing, the first access throws a
     * NullPointerException.
     */
    private val payUrl: String by lazy {
        intent.getStringExtra("url")!!
    }

    /**
     * 重写WebViewClient
     */
    private val webClient: WebViewClient = object : WebViewClient() {
        // A null URL is left to the web view. Any other scheme, such as a custom app link, goes to
        // an ACTION_VIEW intent and the web view stops there. http and https links fall through to
        // the default handling.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return false
            try {
                // 非 http/https 链接交给外部应用处理
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    val mIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(mIntent)
                    return true
                }
            } catch (e: Exception) { // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP,
                // 会导致crash)
                return true // 没有安装该app时，返回true,表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        AgentWeb.with(this) //传入Activity
            .setAgentWebParent(mBind.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)) //传入AgentWeb的父控件。
            .useDefaultIndicator() // 使用默认进度条
            .setWebViewClient(webClient)
            .createAgentWeb()
            .ready()
            .go(payUrl)
    }
}
