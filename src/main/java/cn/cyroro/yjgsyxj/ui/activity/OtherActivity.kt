package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import cn.cyroro.yjgsyxj.databinding.ActivityOtherBinding

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel

import titlebar.TitleBarListener

class OtherActivity : BaseVBActivity<BaseViewModel, ActivityOtherBinding>() {

    companion object Launcher {
        /**
         * Activity 跳转工具
         */
        fun start(mContext: Activity = ActivityUtils.getTopActivity()) {
            // mContext only builds the Intent; ActivityUtils does the launch.
            val intent = Intent(mContext, OtherActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    override fun P(savedInstanceState: Bundle?) {
        val titleBar = mBind.titleBar
        // This screen sets its title in code and has no other content logic.
        titleBar.Y("关于我们")
        titleBar.D(object : TitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                // The title bar's left button only closes this screen.
                finish()
            }
        })
    }

    override fun initImmersionBar() {
        val immersionBar = ImmersionBar.t3(this, false)
        immersionBar.T2(true)
        immersionBar.d3(mBind.titleBar)
        immersionBar.a1()
    }
}
