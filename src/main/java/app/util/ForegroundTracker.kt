/*
 * Reopens the splash ad screen when the app comes back after staying in the background for at
 * least the configured splash-back time. onBackground stamps backgroundTime and onForeground
 * measures against it. register must be called once for either to run.
 */
package app.util

import android.app.Activity
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.ui.activity.WelcomeAdActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * 广告
 */

object ForegroundTracker {

    /**
     * Zero means no background stamp is pending, so the first foreground event after launch never
     * opens the ad screen.
     */
    var backgroundTime: Long = 0

    // 在你的applicationInfo里注册lifecycle
    fun register() {
        AppUtils.registerAppStatusChangedListener(AppLifeCycleCallbacks())
    }

    class AppLifeCycleCallbacks:Utils.OnAppStatusChangedListener{
        // App可见
        override fun onForeground(activity: Activity) {
            val appConfigData = MMKVConstant.appConfigData
            if (appConfigData != null) {
                val intervalTime = System.currentTimeMillis() - backgroundTime
                    // Example: backgroundTime 1000, now 6000 and a splash-back time of 5000 give
                    // an interval of 5000. That meets the threshold and opens the ad screen. A
                    // configured time of 0 disables it.
                    if (backgroundTime != 0L
                        && appConfigData.isShowAd() && appConfigData.getSplashBackTime() != 0L
                        && intervalTime >= appConfigData.getSplashBackTime()) {
                        ActivityUtils.startActivity(activity, WelcomeAdActivity::class.java)
                        backgroundTime = 0L//再次进入应用后把计时清0
                }
            }
        }

            override fun onBackground(activity: Activity) {
                // App不可见
                backgroundTime = System.currentTimeMillis()
            }
        }

}
