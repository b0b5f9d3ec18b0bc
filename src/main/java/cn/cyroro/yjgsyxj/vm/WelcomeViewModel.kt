package cn.cyroro.yjgsyxj.vm

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import api.AppApi
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import com.blankj.utilcode.util.LogUtils
import com.daldero.library.ads.AdsManager
import me.hgj.mvvmhelper.ext.a
import app.network.HttpManager
import session.UserSession

class WelcomeViewModel : CameraViewModel() {

    private val welcomeLiveData = MutableLiveData(false)

    val welcomeStatus: MutableLiveData<Boolean>
        get() = welcomeLiveData


    fun getAppConfig() {
        a {
            o("api/app/getConfig")
            m {
                val appConfig = AppApi.getAppConfig().await()
                // 是否登录
                if (!appConfig.isLogin) {
                    // The session id header is set before config is requested again; the first
                    // config is then not stored.
                    val appUserData = AppApi.getUserInfo().await()
                    MMKVConstant.setAppUserData(appUserData)
                    HttpManager.putHeader("sessionid", appUserData.sessionId)

                    UserSession.setUser(appUserData.user.id, appUserData.user.name)
                    val result = AppApi.getAppConfig().await()
                    MMKVConstant.setAppConfigData(result)
                } else {
                    MMKVConstant.setAppConfigData(appConfig)
                }

                val configData = MMKVConstant.getAppConfigData2()

                // If no stored config can be read back, ad settings are left as they were.
                configData?.let {
                    AdsManager.setAdSetting(it.isAdsShown, it.isSplashOn, 5000)
                }

                val modelListStr: String = AppApi.getModelList().await()
                MMKVConstant.setModelListStr(modelListStr)
                // Cleared only after config and model list are both stored.
                UserSession.setFirstLaunch(false)

                LogUtils.L(MMKVConstant.getAppConfigData2())
                // Posted last, so welcomeStatus (initially false) turns true only if every request
                // above completes without throwing.
                welcomeLiveData.postValue(true)
            }
        }
    }

    /**
     * 创建加载动画
     */
    fun createProgressAnimator(
        progress: ProgressBar,
        updateListener: ValueAnimator.AnimatorUpdateListener,
        listener: Animator.AnimatorListener
    ): ObjectAnimator {
        // Runs once over 15 s and stops at 99, never 100.
        val animator = ObjectAnimator.ofInt(progress, "progress", 0, 99)
        animator.duration = 15000
        animator.repeatCount = 0
        animator.addUpdateListener(updateListener)
        animator.addListener(listener)
        return animator
    }


}
