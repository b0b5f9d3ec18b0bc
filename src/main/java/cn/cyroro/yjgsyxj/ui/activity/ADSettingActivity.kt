/*
 * Shows one switch bound to the stored ad preference MMKVConstant.appAdSetting, plus a title bar
 * whose left button closes the screen. initView wires the title bar first and then calls
 * initSwitch. initSwitch attaches the change listener before loading the stored value, so each
 * later toggle is written straight back through onSwitchChanged.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton

import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.databinding.ActivityAdsettingActivityyBinding

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

import me.hgj.mvvmhelper.base.BaseVBActivity
import me.hgj.mvvmhelper.base.BaseViewModel


class ADSettingActivity : BaseVBActivity<BaseViewModel, ActivityAdsettingActivityyBinding>() {

    companion object Launcher {
        /**
         * Activity 跳转工具
         */
        fun start(mContext: Activity = ActivityUtils.getTopActivity()) {
            val intent = Intent(mContext, ADSettingActivity::class.java)
            ActivityUtils.startActivity(intent)
        }
    }

    private fun initSwitch() {
        mBind.switchCompat.setOnCheckedChangeListener { buttonView, isChecked ->
            onSwitchChanged(
                buttonView, isChecked
            )
        }
        // The listener is attached first, so this assignment triggers it whenever it changes the
        // checked state. That writes the stored value back unchanged.
        mBind.switchCompat.isChecked = MMKVConstant.appAdSetting
    }

    /**
     * Persists every toggle at once with no confirm step, so the stored value follows the switch
     * as soon as it changes.
     */
    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        MMKVConstant.appAdSetting = isChecked
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        initSwitch()
    }

    override fun initImmersionBar() {
        // init applies the title bar padding and dark status-bar icons chained before it.
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.titleBar(mBind.titleBar)
        immersionBar.statusBarDarkFont(true)
        immersionBar.init()
    }
}
