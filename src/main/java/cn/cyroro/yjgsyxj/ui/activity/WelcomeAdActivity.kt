/*
 * Runs a splash-ad screen: it starts a progress animation, then either fetches an ad config for
 * the "yjg_qdkp" key through the view model's request helper or, if splash ads are disabled,
 * leaves at once. The fetched config arrives through a LiveData observed here and is passed to
 * AdsManager. The ad's error and close callbacks, like a failed config request reported to
 * onLoadStatus, all end in postReloadAndFinish. The animator field is shared by the progress
 * animation and finish, which cancels and clears it.
 */
package cn.cyroro.yjgsyxj.ui.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import cn.cyroro.yjgsyxj.app.core.base.BaseActivity
import cn.cyroro.yjgsyxj.databinding.ActivityWelcomeAdBinding
import cn.cyroro.yjgsyxj.vm.WelcomeViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.daldero.library.ads.AdsManager
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.core.AdsViewModel
import com.daldero.library.ads.data.AdsConfigData
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.view.AdContainer
import me.hgj.mvvmhelper.ext.rxHttpRequestCallBack
import rxhttp.delay
import rxhttp.async
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp
import status.LoadStatus

/**
 * 开屏广告页：开关开启时请求 api/ad/viewAd (yjg_qdkp) 并展示广告，同时显示进度；
 * 开关关闭、广告关闭或出错时发送重新加载广告事件并关闭页面。
 */
class WelcomeAdActivity : BaseActivity<WelcomeViewModel, ActivityWelcomeAdBinding>() {

    /**
     * Set once by startProgressAnimation and reset to null in finish; the update listener checks
     * it so progress text stops changing after the page is leaving.
     */
    private var animator: ObjectAnimator? = null

    override fun initView(savedInstanceState: Bundle?) {
        loadSplashAd()
    }

    private fun loadSplashAd() {
        startProgressAnimation()
        val model: AdsViewModel = mViewModel
        // When splash ads are disabled config stays null, so the elvis branch below leaves the
        // page without any request.
        val config = if (!AdsManager.isEnableSplashAd) {
            null
        } else {
            model.rxHttpRequestCallBack<AdsConfigData> {
                // Must stay equal to the code compared in onLoadStatus, or a failed request would
                // not close the page.
                requestCode = "yjg_qdkp"
                onRequest = {
                    val list = RxHttp.postEncryptJson("api/ad/viewAd")
                        .add("key", "yjg_qdkp")
                        .toAwait<List<AdsConfigData>>()
                        .delay(0L)
                        .async(model.viewModelScope)
                        .await()
                    // 只取第一条配置，没有配置时下发 null
                    this@rxHttpRequestCallBack.liveData?.postValue(if (list.isNotEmpty()) list[0] else null)
                }
            }
        }
        // The observer gets the first config, or null when the list came back empty; null is still
        // passed on to showSplashAd.
        config?.observe(this, Observer { data ->
            showSplashAd(data)
        }) ?: run {
            postReloadAndFinish()
        }
    }

    /**
     * Every exit path (ad disabled, config request failed, ad error, ad closed) ends here, so a
     * reload event carrying the current time is posted exactly before finishing.
     */
    private fun postReloadAndFinish() {
        // The payload is the current time in milliseconds, posted before finish runs.
        LiveEventBus.get("event_again_load_ads", Long::class.java)
            .post(System.currentTimeMillis())
        finish()
    }

    private fun showSplashAd(adsData: AdsConfigData?) {
        // Only onError and onClose leave the page; the other overrides just keep the default
        // behaviour.
        AdsManager.loadAdsView(this, adsData, mBind.flAdRoot, true, object : AdBaseCallback {
            override fun onRenderSuccess(adContainer: AdContainer, msg: String?) {
                super.onRenderSuccess(adContainer, msg)
            }

            override fun onRewardArrived(isRewardValid: Boolean) {
                super.onRewardArrived(isRewardValid)
            }

            override fun onError(code: Int?, msg: String?, data: AdsConfigData?) {
                super.onError(code, msg, data)
                postReloadAndFinish()
            }

            override fun onClose(data: AdsConfigData) {
                super.onClose(data)
                postReloadAndFinish()
            }

            override fun onClick(data: AdsConfigData) {
                super.onClick(data)
            }

            override fun onShow(ecpmData: AdsEcpmData, data: AdsConfigData) {
                super.onShow(ecpmData, data)
            }
        })
    }

    private fun startProgressAnimation() {
        // The null check means a second call cannot create a second animator while one exists.
        if (animator == null) {
            animator = mViewModel.createProgressAnimator(
                mBind.splashProgress,
                { valueAnimator: ValueAnimator? ->
                    if (animator != null) {
                        // The animated value is read as an Int and shown as a percentage, so 40
                        // becomes "40%".
                        val value = valueAnimator?.animatedValue as Int
                        mBind.tvSplashProgress.text = "$value%"
                    }
                },
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                }
            )
            animator!!.start()
        }
    }

    override fun finish() {
        // Cancelling, removing listeners and clearing the field stop the animation from updating
        // the views once the page is finishing.
        animator?.cancel()
        animator?.removeAllListeners()
        animator = null
        super.finish()
    }

    // 开屏期间屏蔽返回键
    override fun onBackPressed() {
    }

    // A failed config request leaves the page, as an ad error does.
    override fun onLoadStatus(loadStatus: LoadStatus) {
        // Only the splash config request is handled here; other request codes fall back to the
        // base class behaviour.
        if (loadStatus.requestCode == "yjg_qdkp") {
            postReloadAndFinish()
        } else {
            super.onLoadStatus(loadStatus)
        }
    }
}
