/*
 * Main screen that shows the home fragment, loads ads, applies login data and handles the exit
 * gesture. initView records an event, adds MainFragment into main_container, updates map privacy,
 * creates directories through the view model, requests ads and registers the foreground tracker.
 * initObserver attaches a lifecycle-free login observer, which onDestroy removes. A second back
 * press within 2000 ms ends the process.
 */
package cn.cyroro.yjgsyxj.ui.activity.main

import session.UserSession
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import cn.cyroro.yjgsyxj.R
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.app.data.AppConfigData
import cn.cyroro.yjgsyxj.app.data.AppUserData
import cn.cyroro.yjgsyxj.app.utils.MapHelper
import cn.cyroro.yjgsyxj.databinding.ActivityMainBinding
import cn.cyroro.yjgsyxj.vm.CameraViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.module.user.data.LoginEventData
import kotlin.system.exitProcess
import me.hgj.mvvmhelper.ext.getStringExt
import me.hgj.mvvmhelper.ext.gson
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import app.network.HttpManager
import app.util.ForegroundTracker
import app.util.trackEvent

class MainActivity : BaseActivity<CameraViewModel, ActivityMainBinding>() {


    companion object {
        /**
         * The default is evaluated at each call, so with no argument the launch starts from
         * whatever activity is on top at that moment.
         */
        fun start(activity: Activity = ActivityUtils.getTopActivity()) {
            ActivityUtils.startActivity(activity, MainActivity::class.java)
        }
    }

    override fun initView(bundle: Bundle?) {
        //上报事件
        "camera_welcome_user_main".trackEvent(this)
        supportFragmentManager.beginTransaction().apply {
            //首页
            add(R.id.main_container, MainFragment())
            commit()
        }

        MapHelper.updatePrivacy()
        //创建需要的目录
        mViewModel.createDirs()

        //请求广告
        loadAds()

        ForegroundTracker.register()

    }

    override val navigationView: View?
        get() = null


    /**
     * 加载广告
     */
    private fun loadAds() {
        //广告开启且不是免广告用户时才请求广告
        val adsData = mViewModel.getAdsConfig("yjg_syyxcp")
        // If getAdsConfig returns null, no ad is requested; otherwise every emitted config
        // triggers its own load.
        adsData?.observe(this) {
            //请求广告
            AdsManager.loadAdsView(this@MainActivity, it, callback = object : AdBaseCallback {
                override fun onError(code: Int?, message: String?, adData: AdsConfigData?) {
                    super.onError(code, message, adData)
                }
            })
        }
    }


    /**
     * The login observer is attached with observeForever, so it is not bound to this activity's
     * lifecycle, while the reload-ads observer stops with it.
     */
    override fun initObserver() {
        //登录事件监听
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).observeForever(loginEvent)
        //重新加载广告事件
        LiveEventBus.get("event_again_load_ads", Long::class.java).observe(this) {
            loadAds()
        }
    }

    /**
     * 登录事件监听
     */
    private val loginEvent = Observer<LoginEventData> { loginEventData ->
        applyLoginData(loginEventData)
    }

    /**
     * 替换MMKV上的用户以及配置信息
     */
    private fun applyLoginData(loginEventData: LoginEventData) {

        //一些清理操作
        MMKVConstant.appConfigData = null
        MMKVConstant.appUserData = null
        // Stored data is cleared and the header emptied first, so if parsing below throws, the
        // config and user stay null and sessionid stays empty rather than keeping the old session.
        HttpManager.putHeader("sessionid", "")

        //应用新的事件
        MMKVConstant.appConfigData = gson.fromJson(loginEventData.appConfigJson, AppConfigData::class.java)

        // A null user id is passed to UserSession as an empty string.
        val appUserData = gson.fromJson(loginEventData.appUserJson, AppUserData::class.java)
        MMKVConstant.appUserData = appUserData

        //更新头信息
        HttpManager.putHeader("sessionid", appUserData.sessionid)
        //更新用户数据
        UserSession.setUser(appUserData.user.id ?: "")
    }


    override fun onBackPressed() {
        val now = System.currentTimeMillis()
        // lastBackPressTime starts at 0, so the first press always shows the toast. A press at
        // 10000 ms followed by one at 11500 ms gives 1500 < 2000 and exits. A follow-up at 12500
        // ms instead gives 2500, shows the toast again and resets the time.
        if (now - lastBackPressTime < exitIntervalMillis) {
            ActivityUtils.finishAllActivities()
            //退出操作
            exitProcess(0)
        } else {
            lastBackPressTime = now
            ToastUtils.showShort("再按一次退出" + getStringExt(R.string.app_name))
        }
    }

    //最后一次点击返回的时间
    private var lastBackPressTime: Long = 0

    //间隔时间
    private val exitIntervalMillis = 2000

    override fun onDestroy() {
        super.onDestroy()
        // This removal is needed because the forever observer would otherwise keep this activity
        // reachable after destruction.
        LiveEventBus.get("LoginEventData", LoginEventData::class.java).removeObserver(loginEvent)
    }
}
