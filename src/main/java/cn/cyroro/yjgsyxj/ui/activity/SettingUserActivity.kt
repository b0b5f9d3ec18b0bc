/*
 * Drives the personal-center screen: a title bar, a VIP row, a user row, and a vertical settings
 * list whose items come from the view model's getSettingItems(). A tap on a list item dispatches
 * on its itemId to a chat, other, feedback, web-page or ad-setting screen. A tap on the VIP row
 * logs an event and opens the member screen, and a tap on the user row opens login for guests and
 * user info otherwise. The stored config and user data in MMKVConstant are read again in each
 * onResume, so returning from those screens refreshes the name, ID and VIP text.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.app.Activity
import android.os.Bundle

import app.util.trackEvent

import chat.ChatUserHelper

import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivitySettingUserBinding
import cn.cyroro.yjgsyxj.ui.adapter.SettingUserAdapter
import cn.cyroro.yjgsyxj.vm.SettingUserViewModel

import com.blankj.utilcode.util.ActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.daldero.library.ads.widget.WebViewActivity
import com.zylib.onlinelibrary.activity.FeedChatActivity
import com.zylib.onlinelibrary.activity.MessageChatActivity
import com.daldero.module.user.ui.LoginWXActivity
import com.daldero.module.user.ui.UserInfoActivity


import me.hgj.mvvmhelper.ext.gone
import me.hgj.mvvmhelper.ext.setOnclick
import me.hgj.mvvmhelper.ext.vertical
import me.hgj.mvvmhelper.ext.visible
import me.hgj.mvvmhelper.ext.visibleOrGone

class SettingUserActivity : BaseActivity<SettingUserViewModel, ActivitySettingUserBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        mBind.apply {
            titleBar.setTitle("个人中心")
            titleBar.setOnTitleBarListener(object : OnTitleBarListener {
                override fun onLeftClick(titleBar: TitleBar?) {
                    finish()
                }
            })
            // Shown only when config exists and isEnabledVip() returns true; a null config hides
            // the row.
            vipLayout.visibleOrGone(MMKVConstant.appConfigData?.isEnabledVip() == true)
            setupAdapter()
        }
    }

    /**
     * Assigned in setupAdapter, which initView calls. The click lambda's own adapter parameter
     * shadows this name, so the lambda reaches this field through the activity.
     */
    private var adapter: SettingUserAdapter? = null
    private fun setupAdapter() {
        adapter = SettingUserAdapter()
        mBind.list.apply {
            // vertical() returns the list itself, which lets the adapter be assigned in the same
            // expression.
            vertical().adapter = this@SettingUserActivity.adapter
        }
        adapter?.setList(mViewModel.getSettingItems())
        adapter?.setOnItemClickListener { adapter, view, position ->
            // item ids of the settings list
            when (this@SettingUserActivity.adapter?.data?.get(position)?.itemId) {
                1 -> {
                    // Registers the stored user's nickname and id with ChatUserHelper before
                    // opening the chat; this step is skipped when no user is stored.
                    MMKVConstant.appUserData?.user?.let {
                        ChatUserHelper.setUser(it.nickName, it.id)
                    }
                    // A missing contact value in the config is passed as an empty string.
                    MessageChatActivity.actionStart(this@SettingUserActivity, "", MMKVConstant.appConfigData?.theWeixinContact ?: "")
                }

                2 -> {
                    OtherActivity.start(this@SettingUserActivity)
                }

                3 -> {
                    FeedChatActivity.actionStart(this@SettingUserActivity, "", "", MMKVConstant.appConfigData?.theWeixinContact ?: "")
                }
                // Items 4 and 5 each open a fixed page in WebViewActivity.
                4 -> {
                    WebViewActivity.start(this@SettingUserActivity, "http://www.company.example/html/eula_yjgsyxj.html")
                }
                5 -> {
                    WebViewActivity.start(this@SettingUserActivity, "http://www.company.example/html/privacy_yjgsyxj.html")
                }
                6 -> {
                    ADSettingActivity.start()
                }
            }
        }
    }

    override fun onBindViewClick() {
        mBind.apply {
            setOnclick(vipLayout, userSettingLayout) {
                when (it) {
                    vipLayout -> {
                        //开通VIP
                        // 进入会员
                        "camera_app_user_more_vip".trackEvent(this@SettingUserActivity)
                        MemberActivity.start()
                    }
                    userSettingLayout -> {
                        if (MMKVConstant.appConfigData!!.getIsGuest()) {
                            // Guests go to LoginWXActivity, and other users go to
                            // UserInfoActivity.
                            LoginWXActivity.start()
                        } else {
                            UserInfoActivity.start()
                        }
                    }
                }
            }
        }

    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false)
            .titleBar(mBind.titleBar)
            .init()
    }

    /**
     * Runs on every return to this screen, so the header shows data that screens opened from here
     * may have changed.
     */
    override fun onResume() {
        super.onResume()
        MMKVConstant.appConfigData?.let {
            mBind.apply {
                if (it.getIsGuest()) {
                    // Kotlin prints a missing user or nickname as the text null inside the
                    // template. For example, a guest with no stored user sees the prefix followed
                    // by null.
                    userNameText.text = "游客:${MMKVConstant.appUserData?.user?.nickName}"
                } else {
                    userNameText.text = "${MMKVConstant.appUserData?.user?.nickName}"
                }
                userIdText.text = "ID：${MMKVConstant.appUserData?.user?.id}"
                // Checked in order: a valid VIP (vipIsValid == 1) shows vipTime. Otherwise, if VIP
                // is enabled, the hint shows a not-opened message. Otherwise the hint is hidden.
                if (it.vipIsValid == 1) {
                    vipTimeHintText.visible()
                    vipTimeHintText.text = it.vipTime
                } else if (it.isEnabledVip()) {
                    vipTimeHintText.visible()
                    vipTimeHintText.text = "未开通VIP"
                } else {
                    vipTimeHintText.gone()
                }
            }
        }
    }

    companion object Starter {
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            // The argument defaults to the current top activity.
            ActivityUtils.startActivity(activity, SettingUserActivity::class.java)
        }
    }
}
