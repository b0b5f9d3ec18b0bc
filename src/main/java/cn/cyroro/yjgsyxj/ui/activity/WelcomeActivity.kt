/*
 * Runs the startup flow and ends by opening the next screen. On a launch where firstApp is set, an
 * agreement dialog must be confirmed first; it sets the adrid header, initializes login and ads,
 * and then posts to AdsManager.initAdsResult, which other launches post to directly. That result
 * starts a progress animation and asks the view model for app config. A true welcomeStatus then
 * chooses, from the stored appConfigData, whether to show up to two splash ads in sequence before
 * navigateToMain. Each splash slot's config comes from an encrypted POST that uses the slot key as
 * its request code, so failures come back through onLoadStatus and also move on.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import cn.cyroro.yjgsyxj.app.CameraApplication
import cn.cyroro.yjgsyxj.app.constant.MMKVConstant
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityWelcomeBinding
import cn.cyroro.yjgsyxj.ui.activity.main.MainActivity
import cn.cyroro.yjgsyxj.ui.dialog.UserAgreementDialog
import cn.cyroro.yjgsyxj.vm.WelcomeViewModel
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.login.LoginLiveData
import com.daldero.library.login.api.LoginManagerHolder
import me.hgj.mvvmhelper.base.appContext
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import app.network.HttpManager
import rxhttp.delay
import rxhttp.async
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import status.LoadStatus
import app.util.animateProgress
import app.util.trackEvent

class WelcomeActivity : BaseActivity<WelcomeViewModel, ActivityWelcomeBinding>() {

    /**
     * Assigned in startProgressBar and released in onDestroy; null before the first ads result
     * arrives.
     */
    private var progressAnimator: ValueAnimator? = null

    companion object {
        /**
         * 观察AD初始化完成的状态
         */
        private fun onInitAdsResult(
            activity: WelcomeActivity,
            status: Long?,
        ) {
            // Posted values are System.currentTimeMillis() timestamps, which are non-zero, so they
            // start the bar and the config request. Only an explicit 0 is ignored.
            if (status == null || status != 0L) {
                activity.startProgressBar()
                activity.mViewModel.getAppConfig()
            }
        }

        /**
         * 配置结果返回后决定是否展示开屏广告
         */
        private fun onSplashPermitted(
            activity: WelcomeActivity,
            isPermitted: Boolean,
        ) {
            // A false result does nothing here, so the screen stays as it is.
            if (isPermitted) {
                val vipConfig = MMKVConstant.appConfigData
                if (vipConfig == null) {
                    activity.navigateToMain()
                    return
                }
                if (vipConfig.isShowSplash()) {
                    activity.trySplash1Show()
                } else {
                    activity.navigateToMain()
                }
            }
        }

        /**
         * Shows the first splash ad, then continues with the second one.
         */
        private fun loadSplash1Ad(
            activity: WelcomeActivity,
            adsConfigData: AdsConfigData?,
        ) {
            // Closing and failing both continue to the second slot, so a broken first ad still
            // lets the second one be tried.
            AdsManager.loadAdsView(activity, adsConfigData, activity.mBind.flAdRoot, true, object : AdBaseCallback {
                override fun onClose(configData: AdsConfigData) {
                    super.onClose(configData)
                    activity.trySplash2Show()
                }

                override fun onError(code: Int?, message: String?, data: AdsConfigData?) {
                    super.onError(code, message, data)
                    activity.trySplash2Show()
                }
            })
        }

        /**
         * Shows the second splash ad, then leaves the welcome screen.
         */
        private fun loadSplash2Ad(
            activity: WelcomeActivity,
            adsConfigData: AdsConfigData?,
        ) {
            // Any outcome of the second ad ends the flow.
            AdsManager.loadAdsView(activity, adsConfigData, activity.mBind.flAdRoot, true, object : AdBaseCallback {
                override fun onClose(configData: AdsConfigData) {
                    super.onClose(configData)
                    activity.navigateToMain()
                }

                override fun onError(code: Int?, message: String?, data: AdsConfigData?) {
                    super.onError(code, message, data)
                    activity.navigateToMain()
                }
            })
        }

        private fun saveOaid(oaid: String) {
            // Once appOaid holds a value, later oaid emissions are ignored and the header is not
            // replaced.
            if (MMKVConstant.appOaid.isEmpty()) {
                MMKVConstant.appOaid = oaid
                HttpManager.putHeader("oaid", oaid)
            }
        }
    }

    /**
     * Lets the base class open this screen without a logged-in user.
     */
    override val isLoginRequired: Boolean
        get() = false

    override val titleBarView: View?
        get() = null

    override fun onBackPressed() {
        // 启动流程中不响应返回键
    }

    private fun navigateToMain() {
        // The welcome-user page opens only when welcomeUser is set and welcomeVipEnabled equals
        // 1. Otherwise the flow opens MainActivity.
        if (!MMKVConstant.welcomeUser) {
            MainActivity.start(this)
        } else {
            val vipConfig = MMKVConstant.appConfigData
            if (vipConfig != null && vipConfig._isEnabledWelcomeVip == 1) {
                WelcomeUserActivity.start(this)
            } else {
                MainActivity.start(this)
            }
        }
        // Finishing removes the welcome screen, so going back from the next screen does not return
        // here.
        finish()
    }

    private fun startProgressBar() {
        // Runs for 15000 ms with empty callbacks. Navigation never waits for it, so the bar can be
        // cut off at any point.
        progressAnimator = mBind.progressBar.animateProgress(
            15000L,
            {},
            {},
        )
    }

    private fun trySplash1Show() {
        // The key is both the ad slot sent to the server and the requestCode that onLoadStatus
        // matches to treat a failed request as "move on".
        val key = "yjg_qdkp"
        val model = mViewModel
        // With splash ads disabled, no request is made and the flow goes straight to
        // navigateToMain.
        val adsConfig = if (!AdsManager.isEnableSplashAd) {
            null
        } else {
            model.rxHttpRequestCallBack<AdsConfigData> {
                requestCode = key
                onRequest = {
                    val list = RxHttp.postEncryptJson("api/ad/viewAd")
                        .add("key", key)
                        .toAwait<List<AdsConfigData>>()
                        .delay(0L)
                        .async(model.viewModelScope)
                        .await()
                    if (list.isNotEmpty()) {
                        // Only the first entry is used. An empty list posts null, and that null
                        // still reaches loadSplash1Ad.
                        liveData?.postValue(list[0])
                    } else {
                        liveData?.postValue(null)
                    }
                }
            }
        }
        if (adsConfig == null) {
            navigateToMain()
        } else {
            // Each emission of the request's result loads an ad into flAdRoot.
            adsConfig.observe(this) { adsConfigData ->
                loadSplash1Ad(this, adsConfigData)
            }
        }
    }

    private fun trySplash2Show() {
        // The second slot needs stored config with isShowSplash2 true; otherwise the first ad's
        // end is the end of the flow.
        val vipConfig = MMKVConstant.appConfigData
        if (vipConfig == null) {
            navigateToMain()
            return
        }
        if (!vipConfig.isShowSplash2()) {
            navigateToMain()
            return
        }
        val key = "ydl_kp2"
        val model = mViewModel
        val adsConfig = if (!AdsManager.isEnableSplashAd) {
            null
        } else {
            model.rxHttpRequestCallBack<AdsConfigData> {
                requestCode = key
                onRequest = {
                    val list = RxHttp.postEncryptJson("api/ad/viewAd")
                        .add("key", key)
                        .toAwait<List<AdsConfigData>>()
                        .delay(0L)
                        .async(model.viewModelScope)
                        .await()
                    if (list.isNotEmpty()) {
                        liveData?.postValue(list[0])
                    } else {
                        liveData?.postValue(null)
                    }
                }
            }
        }
        if (adsConfig == null) {
            navigateToMain()
        } else {
            // The first ad's view is cleared before the second one is loaded into the same
            // container.
            mBind.flAdRoot.removeAllViews()
            adsConfig.observe(this) { adsConfigData ->
                loadSplash2Ad(this, adsConfigData)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // When firstApp is false, the dialog is skipped and the ads result is posted at once.
        if (!MMKVConstant.firstApp) {
            "camera_welcome_create".trackEvent(this)
            // When isPastCutoffDate is true, nothing is posted, so onInitAdsResult is not reached
            // from this launch path.
            if (!(appContext as CameraApplication).isPastCutoffDate) {
                AdsManager.initAdsResult.postValue(System.currentTimeMillis())
            }
        } else {
            // Back, outside touches and drag cannot dismiss the dialog, so the flow continues only
            // through its confirm callback.
            XPopup.Builder(this)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(UserAgreementDialog(this) {
                    "camera_welcome_first_private".trackEvent(this)
                    // The header is put before login and ads are initialized.
                    val adrid = DeviceUtils.getAndroidID()
                    HttpManager.putHeader("adrid", adrid)
                    LoginManagerHolder.instance.init()
                    val app = (appContext as CameraApplication)
                    // Ads are initialized here only on the dialog path. Other launches do not call
                    // initAds from this screen.
                    app.initAds(true)
                    if (!app.isPastCutoffDate) {
                        AdsManager.initAdsResult.postValue(System.currentTimeMillis())
                    }
                })
                .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this, false).init()
        super.onCreate(savedInstanceState)
    }

    override fun initObserver() {
        super.initObserver()
        // Each emitted oaid goes to saveOaid, which keeps only the first non-empty one.
        LoginLiveData.instance.oaidData.observe(this) { oaid ->
            saveOaid(oaid)
        }
        // initAdsResult is a shared LiveData. A value posted before this observer starts is still
        // delivered once the activity is active, so the post in initView is not lost.
        AdsManager.initAdsResult.observe(this) {
            onInitAdsResult(this, it)
        }
        // welcomeStatus is the view model's answer to getAppConfig.
        mViewModel.welcomeStatus.observe(this) {
            onSplashPermitted(this, it)
        }
    }

    override fun onDestroy() {
        // The animator is cancelled and its listeners dropped with the reference so it stops
        // touching the destroyed view.
        progressAnimator?.removeAllUpdateListeners()
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroy()
    }

    override fun onLoadStatus(loadStatus: LoadStatus) {
        // A failed splash config request (its request code is the slot key) moves on, as an ad
        // error does.
        if (loadStatus.requestCode == "yjg_qdkp" || loadStatus.requestCode == "ydl_kp2") {
            // This leaves even when the second slot's request fails partway through the splash
            // sequence.
            navigateToMain()
        } else {
            // Every other request keeps the base class's load handling.
            super.onLoadStatus(loadStatus)
        }
    }

    /**
     * Only delegates to the base implementation.
     */
    override fun onNewIntent(intent: Intent?) = super.onNewIntent(intent)
}
