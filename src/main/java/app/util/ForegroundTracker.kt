package app.util

import android.app.Activity
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.ui.activity.WelcomeAdActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.b
import com.blankj.utilcode.util.h

/**
 * 广告
 */

object ForegroundTracker {

    /**
     * Zero means no timestamp is pending: the launch check skips while it is zero, and it is reset
     * to zero after a launch.
     */
    var backgroundTime: Long = 0

    // 在你的applicationInfo里注册lifecycle
    fun register() {
        b.e0(AppLifeCycleCallbacks())
    }

    class AppLifeCycleCallbacks:h.d{
        // App可见
        override fun a(activity: Activity) {
            val appConfigData2 = MMKVConstant.appConfigData2
            if (appConfigData2 != null) {
                // Example: splashBackTime 30000 and 45000 ms elapsed starts WelcomeAdActivity; a
                // splashBackTime of 0 never does.
                val intervalTime = System.currentTimeMillis() - backgroundTime
                    if (backgroundTime != 0L
                        && appConfigData2.isAdsShown && appConfigData2.splashBackTime != 0L
                        && intervalTime >= appConfigData2.splashBackTime) {
                        ActivityUtils.startActivity(activity, WelcomeAdActivity::class.java)
                        backgroundTime = 0L//再次进入应用后把计时清0
                }
            }
        }

            override fun b(activity: Activity) {
                // App不可见
                backgroundTime = System.currentTimeMillis()
            }
        }

}
