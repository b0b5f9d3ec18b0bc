/*
 * Shows the stored user's nickname and id and offers logout and account closing through
 * LoginViewModel.login. Both buttons share one handler that picks the server path by the clicked
 * view, and any result closes the screen.
 */
package com.daldero.module.user.ui

import android.os.Bundle
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityLoginOutBinding
import com.blankj.utilcode.util.ActivityUtils
import com.daldero.module.user.LoginViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import me.hgj.mvvmhelper.ext.setOnClickNoRepeat

/**
 * The signed-in user: name and id, log out, close the account (both leave a fresh guest).
 */
class UserInfoActivity : BaseActivity<LoginViewModel, ActivityLoginOutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // With no stored user both fields fall back: the name is empty and the id line shows only
        // its prefix.
        val user = MMKVConstant.appUserData?.user
        mBind.nameText.text = user?.nickName
        mBind.idText.text = "ID: ${user?.id ?: ""}"
        mBind.titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(titleBar: TitleBar?) {
                finish()
            }
        })
        setOnClickNoRepeat(mBind.logoutButton, mBind.offUserButton) {
            mViewModel.login(if (it == mBind.logoutButton) "api/user/logout" else "api/user/cancel")
        }
        mViewModel.loginResult.observe(this) { finish() }
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(UserInfoActivity::class.java)
        }
    }
}
