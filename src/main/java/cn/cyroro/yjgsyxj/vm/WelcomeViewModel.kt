/*
 * Runs the launch sequence. getAppConfig fetches the app config and, when it reports no login,
 * fetches the user, sets the session header and fetches the config again. It then stores the
 * config, applies the ad settings, saves the model list and finally sets welcomeStatus to true so
 * the screen can move on. createProgressAnimator builds a progress bar animation that the caller
 * starts and listens to.
 */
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
import me.hgj.mvvmhelper.ext.rxHttpRequest
import app.network.HttpManager
import session.UserSession

class WelcomeViewModel : CameraViewModel() {

    /**
     * Starts false and is set to true only after every awaited call in getAppConfig has completed.
     */
    private val welcomeLiveData = MutableLiveData(false)

    val welcomeStatus: MutableLiveData<Boolean>
        get() = welcomeLiveData


    fun getAppConfig() {
        rxHttpRequest {
            requestCode = "api/app/getConfig"
            onRequest = {
                val appConfig = AppApi.getAppConfig().await()
                // 是否登录
                if (!appConfig.getIsLogin()) {
                    // The user info and its sessionid header are set before the second config
                    // request, so that request carries the new session.
                    val appUserData = AppApi.getUserInfo().await()
                    MMKVConstant.appUserData = appUserData
                    HttpManager.putHeader("sessionid", appUserData.sessionid)

                    UserSession.setUser(appUserData.user.id)
                    val result = AppApi.getAppConfig().await()
                    MMKVConstant.appConfigData = result
                } else {
                    MMKVConstant.appConfigData = appConfig
                }

                val configData = MMKVConstant.appConfigData

                configData?.let {
                    // Ad settings are applied only when a config has been stored.
                    AdsManager.setAdSetting(it.isShowAd(), it.isShowSplash(), 5000)
                }

                val modelListStr: String = AppApi.getModelList().await()
                MMKVConstant.setModelListStr(modelListStr)
                MMKVConstant.firstApp = false

                LogUtils.json(MMKVConstant.appConfigData)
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
        // Animates progress from 0 to 99 over 15 seconds, just once; the listeners receive each
        // update and the end of the run.
        val animator = ObjectAnimator.ofInt(progress, "progress", 0, 99)
        animator.duration = 15000
        animator.repeatCount = 0
        animator.addUpdateListener(updateListener)
        animator.addListener(listener)
        return animator
    }


}
