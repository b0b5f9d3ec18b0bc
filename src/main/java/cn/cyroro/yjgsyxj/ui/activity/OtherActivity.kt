/*
 * Shows the static about screen. initView sets the title text and makes the title bar's left
 * button finish the activity, and initImmersionBar uses the same title bar for status-bar padding
 * with dark icons.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.cyroro.yjgsyxj.databinding.ActivityOtherBinding

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel


class OtherActivity : BaseVBActivity<BaseViewModel, ActivityOtherBinding>() {

    companion object Launcher {
        /**
         * Activity 跳转工具
         */
        fun start(mContext: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(mContext, OtherActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val titleBar = mBind.titleBar
        titleBar.setTitle("关于我们")
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true)
        immersionBar.titleBar(mBind.titleBar)
        immersionBar.init()
    }
}
