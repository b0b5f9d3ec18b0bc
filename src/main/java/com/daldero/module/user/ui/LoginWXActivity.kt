/*
 * Runs the login screen: the main layout offers WeChat login, and its phone button swaps the
 * content view to a second binding that holds the phone form. Both layouts share one back listener
 * and one LoginViewModel. The phone form's two buttons share one click handler that checks input
 * in a fixed order. A sent code disables the SMS button and starts a 60-second countdown that
 * re-enables it at the end, and any login result closes the screen.
 */
package com.daldero.module.user.ui

import android.os.Bundle
import android.os.CountDownTimer
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityLoginMainBinding
import cn.cyroro.yjgsyxj.databinding.ActivityLoginOtherBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.daldero.module.user.LoginViewModel
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import me.hgj.mvvmhelper.ext.setOnClickNoRepeat

/**
 * Login screen: WeChat login, or phone login (phone number and SMS code) on the second layout.
 */
class LoginWXActivity : BaseActivity<LoginViewModel, ActivityLoginMainBinding>() {

    private val wxApi by lazy { WXAPIFactory.createWXAPI(this, "your_wechat_app_id") }
    /**
     * Inflated on first use, which is initView's title-bar line, so it exists before the phone
     * button swaps it in.
     */
    private val phone by lazy { ActivityLoginOtherBinding.inflate(layoutInflater) }
    private val back = object : OnTitleBarListener {
        override fun onLeftClick(titleBar: TitleBar?) {
            finish()
        }
    }
    private val countDown = object : CountDownTimer(60_000, 1_000) {
        override fun onTick(millisUntilFinished: Long) {
            // Integer division floors the time left, e.g. 59 400 ms shows 59s.
            phone.getSmsText.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            phone.getSmsText.text = "获取验证码"
            phone.getSmsText.isEnabled = true
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind.titleBar.setOnTitleBarListener(back)
        phone.titleBar.setOnTitleBarListener(back)
        setOnClickNoRepeat(mBind.wxLoginButton, phone.wxLoginIcon) { wxLogin() }
        setOnClickNoRepeat(mBind.mobileLoginButton) { setContentView(phone.root) }
        setOnClickNoRepeat(phone.getSmsText, phone.mobileLoginButton) { view ->
            val number = phone.inputPhoneEdit.text.toString().trim()
            val code = phone.inputCodeEdit.text.toString().trim()
            // Order matters: an empty number blocks both buttons, the SMS button never needs a
            // code, and only the login button reaches the code check.
            when {
                number.isEmpty() -> ToastUtils.showShort("请输入手机号")
                view == phone.getSmsText -> mViewModel.sendCode(number)
                code.isEmpty() -> ToastUtils.showShort("请输入验证码")
                else -> mViewModel.login("api/user/phoneLogin", mapOf("phone" to number, "code" to code))
            }
        }
        mViewModel.codeSent.observe(this) {
            phone.getSmsText.isEnabled = false
            countDown.start()
        }
        mViewModel.loginResult.observe(this) { finish() }
    }

    /**
     * With WeChat installed the SDK asks it for an auth code; without it the server refuses the
     * login, and the user is told WeChat is missing.
     */
    private fun wxLogin() {
        if (wxApi.isWXAppInstalled) {
            wxApi.sendReq(SendAuth.Req().apply { scope = "snsapi_userinfo" })
        } else {
            mViewModel.login("api/user/wxLogin", failMessage = "未安装微信")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels pending ticks so the timer stops updating this screen's views once it is
        // destroyed.
        countDown.cancel()
    }

    companion object {
        fun start() {
            ActivityUtils.startActivity(LoginWXActivity::class.java)
        }
    }
}
