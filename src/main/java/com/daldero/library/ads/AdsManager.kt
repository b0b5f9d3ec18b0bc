/*
 * Acts as the single entry point that configures the mediated TTAdSdk, routes ad requests to view
 * containers and forwards user behaviour flags and events to AppUserAnalyzeHelper. initTTAd must
 * run before anything is loaded. It fixes adsLogAction, applies optional global settings,
 * initializes the SDK and, for personalized ads, starts it and registers the broadcast helper.
 * loadAdsView refuses to load while initAdsResult still holds its starting value. It then picks a
 * container by configData.adType and passes the activity and view to it as weak references. The
 * enable flags and the log action name are process-wide mutable state shared by every caller.
 */
package com.daldero.library.ads

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout
import broadcast.BroadcastHelper
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment
import com.kunminx.architecture.domain.message.MutableResult
import com.qq.e.comm.managers.setting.GlobalSetting
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.help.AppUserAnalyzeHelper
import com.daldero.library.ads.log.AdsLogHelper
import com.daldero.library.ads.view.AdFeedContainer
import com.daldero.library.ads.view.AdFullScreenContainer
import com.daldero.library.ads.view.AdRewardVideoContainer
import com.daldero.library.ads.view.AdSplashContainer
import java.lang.ref.WeakReference
import java.util.HashMap

object AdsManager {

    /**
     * Public switches that any caller may flip; setAdSetting overwrites both together.
     */
    var isEnableAd = true
    var isEnableSplashAd = true

    /**
     * 检测用户状态
     */
    fun checkUserState(stateCall: (Int) -> Unit) {
        AppUserAnalyzeHelper.checkUserState(stateCall)
    }

    /**
     * Replaces both enable flags and restarts the log updater with adLogTime, 5000 when the caller
     * omits it.
     */
    fun setAdSetting(
        isEnableAd: Boolean = true,
        isEnableSplashAd: Boolean = true,
        adLogTime: Long = 5000L,
        adRetry: Int = 3
    ) {
        this.isEnableAd = isEnableAd
        this.isEnableSplashAd = isEnableSplashAd
        AdsLogHelper.startUpdateLog(adLogTime)
    }

    private fun startUpdateLog(logTime: Long) {
        AdsLogHelper.startUpdateLog(logTime)
    }

    /**
     * 返回用户是否更新
     */
    fun getUserUpdateState(): Boolean = AppUserAnalyzeHelper.isUserUpdated()

    /**
     * 保存点击事件
     */
    fun setUserClickState(invokeLogin: Boolean = false) {
        // 赋值点击登录按钮
        AppUserAnalyzeHelper.setClickState()
        // The click state is already recorded when this runs, so the login call sees it set.
        if (invokeLogin) {
            // 调用登录方法
           AppUserAnalyzeHelper.invokeLogin()
        }
    }

    /**
     * 记录用户滑动状态
     */
    fun setUserScrollState() {
        AppUserAnalyzeHelper.setScrollState()
    }

    /**
     * 初始化个用户信息数据
     */
    fun initEnableState(
        scroll: Boolean,
        viewCreator: Boolean,
        resumeCreator: Boolean,
        scrollCreator: Boolean,
        clickCreator: Boolean = false,
        changePageCreator: Boolean = false,
        clickLogin: Boolean = false,
        getCodeSuccess: Boolean = false,
        getCodeFail: Boolean = false,
        registerSuccess: Boolean = false,
        registerFail: Boolean = false,
        startCodeInit: Boolean = false,
        startCodeSuccess: Boolean = false,
        startCodeFail: Boolean = false,
        startRewardInit: Boolean = false,
        startRewardSuccess: Boolean = false,
        startRewardFail: Boolean = false
    ) {
        // Arguments are passed through in declaration order. A caller that gives only the four
        // required flags leaves all thirteen event flags false.
        AppUserAnalyzeHelper.initEnableState(
            scroll,
            viewCreator,
            resumeCreator,
            scrollCreator,
            clickCreator,
            changePageCreator,
            clickLogin,
            getCodeSuccess,
            getCodeFail,
            registerSuccess,
            registerFail,
            startCodeInit,
            startCodeSuccess,
            startCodeFail,
            startRewardInit,
            startRewardSuccess,
            startRewardFail
        )
    }

    /**
     * Initialization marker read by loadAdsView. It starts at 0L, and while it stays there every
     * load ends with error -999 when a callback is given.
     */
    val initAdsResult = MutableResult<Long>(0L)
    /**
     * Normally set by initTTAd from the package name, so package com.example.app yields
     * "com.example.app_ads_log". A value assigned earlier is kept, and reading it before any
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var adsLogAction: String

    /**
     * subChannel is copied only when non-empty, so the empty default leaves the segment's
     * subChannel untouched. CustomController receives phone state before wifi state, the reverse
     * of this parameter order.
     */
    private fun createTTAdConfig(
        appId: String,
        channel: String,
        subChannel: String = "",
        canUseLocation: Boolean = true,
        canUseWifiState: Boolean = true,
        canUsePhoneState: Boolean = true
    ): TTAdConfig {
        val userInfo = MediationConfigUserInfoForSegment()
        userInfo.channel = channel
        if (subChannel.isNotEmpty()) {
            userInfo.subChannel = subChannel
        }
        // Mediation is switched on and the segment user info is attached through MediationConfig.
        val config: TTAdConfig = TTAdConfig.Builder()
            .appId(appId)
            .customController(CustomController(canUseLocation, canUsePhoneState, canUseWifiState))
            .setMediationConfig(
                MediationConfig.Builder()
                    .setMediationConfigUserInfoForSegment(userInfo)
                    .build()
            )
            .useMediation(true).supportMultiProcess(true)
            .build()
        return config
    }

    fun initTTAd(
        application: Application,
        channel: String,
        appId: String,
        isPersonalAd: Boolean,
        canUseLocation: Boolean = true,
        canUseWifiState: Boolean = true,
        canUsePhoneState: Boolean = true,
        subChannel: String = "",
    ) {
        // The guard keeps a value a caller set before initialization instead of overwriting it.
        if (!this::adsLogAction.isInitialized)
            adsLogAction = "${application.packageName}_ads_log"
        // Global settings are applied before TTAdSdk.init, so they are already in place while the
        // SDK initializes.
        setupGlobalSettings()
        TTAdSdk.init(
            application,
            createTTAdConfig(appId, channel, subChannel, canUseLocation, canUseWifiState, canUsePhoneState)
        )
        // With isPersonalAd false the SDK is initialized but never started here, and no broadcast
        // receiver is registered.
        if (isPersonalAd) {
            TTAdSdk.start(SdkStartCallback())
            BroadcastHelper.register(application)
        }
    }

    /**
     * Class.forName probes for the optional SDK. If it is absent, the ClassNotFoundException is
     * swallowed, all settings are skipped and initialization continues.
     */
    private fun setupGlobalSettings() {
        try {
            Class.forName("com.qq.e.comm.managers.setting.GlobalSetting")
            GlobalSetting.setEnableCollectAppInstallStatus(false)
            // Each map carries one key set to false and is handed to GlobalSetting as built.
            val deviceType: MutableMap<String, Boolean> = HashMap()
            deviceType["hieib"] = false
            GlobalSetting.setConvOptimizeInfo(deviceType)
            val privacyMap: MutableMap<String, Boolean> = HashMap()
            privacyMap["mipaddr"] = false
            GlobalSetting.setAgreeReadPrivacyInfo(privacyMap)
        } catch (_: ClassNotFoundException) {
        }
    }

    /**
     * Undoes the BroadcastHelper.register call that initTTAd makes for personalized ads.
     */
    fun removeBroadcast() {
        BroadcastHelper.unregister()
    }


    //云端广告类型 interstitial 插屏  rewarded 激励  splash 开屏  banner 横幅  feed 信息流
    fun loadAdsView(
        activity: Activity = ActivityUtils.getTopActivity(),
        configData: AdsConfigData?,
        callbackContainer: FrameLayout? = null,
        autoPlay: Boolean = true,
        callback: AdBaseCallback? = null,
    ) {
        // 值为0表示SDK未初始化
        if (initAdsResult.value != 0L) {
            // A null config is reported as -998 only when a callback exists, and loading stops
            // either way.
            if (configData == null) {
                if (callback != null) {
                    callback.onError(-998, "ads size Null", null)
                }
                return
            }
            // Containers receive the activity only through this weak reference.
            val activityReference = WeakReference(activity)
            // Interstitial and newInterstitial share the full-screen container and fall back to
            // DefaultAdCallback. Rewarded and splash return silently without a callback. Banner
            // and unknown types return without any callback.
            when (configData.adType) {
                "interstitial", "newInterstitial" -> {
                    AdFullScreenContainer(
                        activityReference,
                        configData,
                        autoPlay,
                        callback ?: DefaultAdCallback()
                    ).loadAdContainer()
                }
                "rewarded" -> {
                    // Without a caller callback the rewarded request is dropped and nobody is
                    // notified.
                    if (callback == null) {
                        return
                    }
                    AdRewardVideoContainer(
                        activityReference,
                        configData,
                        autoPlay,
                        callback
                    ).loadAdContainer()
                }
                "banner" -> {
                    // Banners are not loaded through this path, and the caller receives no
                    // callback.
                    return
                }
                "splash" -> {
                    // Splash needs a host view. Without one the request ends silently.
                    if (callbackContainer == null) {
                        return
                    }
                    val container = WeakReference(callbackContainer)
                    if (container.get() == null) {
                        return
                    }
                    if (callback == null) {
                        return
                    }
                    AdSplashContainer(
                        activityReference,
                        container,
                        configData,
                        autoPlay,
                        callback
                    ).loadAdContainer()
                }
                "feed" -> {
                    // Feed ads are placed into the caller's view, so a missing container ends the
                    // request with no error.
                    if (callbackContainer == null) {
                        return
                    }
                    val container = WeakReference(callbackContainer)
                    if (container.get() == null) {
                        return
                    }
                    // Feed ads load even without a callback, using DefaultAdCallback.
                    AdFeedContainer(
                        activityReference,
                        container,
                        configData,
                        autoPlay,
                        callback ?: DefaultAdCallback()
                    ).loadAdContainer()
                }
                else -> {
                    // Any other adType string is ignored without notifying the callback.
                    return
                }
            }
        } else {
            // Reached while initAdsResult is still 0L. The error goes only to an explicit
            // callback.
            if (callback != null) {
                callback.onError(-999, "Sdk Not init", null)
            }
        }
    }


}
