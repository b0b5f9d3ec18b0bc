package cn.cyroro.yjgsyxj.app

import android.app.Application
import app.network.HttpManager
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import com.blankj.utilcode.util.DeviceUtils
import com.daldero.library.ads.AdsManager
import com.daldero.library.login.api.LoginManagerHolder
import com.umeng.commonsdk.UMConfigure
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import me.hgj.mvvmhelper.base.MvvmHelper

class CameraApplication : Application() {

    companion object {
        private const val CHANNEL = "official"
        private const val UMENG_APP_KEY = "your_umeng_app_key"
        private const val TT_APP_ID = "your_tt_app_id"

        /** 应用有效期：the app stops starting up after this day. */
        private const val CUTOFF_DATE = "2026-08-01"
    }

    /**
     * True once today is after CUTOFF_DATE.
     */
    val isPastCutoffDate: Boolean
        get() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) > CUTOFF_DATE

    override fun onCreate() {
        super.onCreate()
        MvvmHelper.init(this)
        HttpManager.init(this)
        UMConfigure.preInit(this, UMENG_APP_KEY, CHANNEL)
        // The user agreed on an earlier launch (the first launch does this in WelcomeActivity
        // after the agreement): restore the stored request headers and start the SDKs.
        if (!MMKVConstant.firstApp) {
            HttpManager.putHeader("adrid", DeviceUtils.getAndroidID())
            HttpManager.putHeader("oaid", MMKVConstant.appOaid)
            HttpManager.putHeader("sessionid", MMKVConstant.appUserData?.sessionid ?: "")
            LoginManagerHolder.instance.init()
            UMConfigure.init(this, UMENG_APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
            initAds(MMKVConstant.appAdSetting)
        }
    }

    /**
     * Starts the ad SDK; personalised ads only when isPersonalAd.
     */
    fun initAds(isPersonalAd: Boolean) {
        AdsManager.initTTAd(this, CHANNEL, TT_APP_ID, isPersonalAd)
    }
}
