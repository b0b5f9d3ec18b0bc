/*
 * Loads a splash ad sized to the screen for one slot and shows it inside a FrameLayout held
 * weakly. loadAdContainer asks the SDK with a 3500 ms wait limit; load and render failures both go
 * to callback.onError, while a rendered ad is stored, shown at once if isShowAd is set, and then
 * reported through onRenderSuccess. showAdContainer binds show, click and close events to the
 * callback and puts the splash view into the container.
 */
package com.daldero.library.ads.view

import android.app.Activity
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

internal class AdSplashContainer(
    private val activity: WeakReference<Activity>,
    private val mLayoutContainer: WeakReference<FrameLayout>,
    val adData: AdsConfigData,
    val isShowAd: Boolean,
    val callback: AdBaseCallback
) : AdContainer(activity) {

    /**
     * Set only on a successful render; a load success alone leaves it null.
     */
    private var mSplashAd: CSJSplashAd? = null

    override fun loadAdContainer() {
        val adNative = createAdNative()
        adNative.loadSplashAd(
            AdSlot.Builder()
                .setCodeId(adData.codeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build(),
            object : TTAdNative.CSJSplashAdListener {
                override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                }

                override fun onSplashLoadFail(error: CSJAdError?) {
                    // error may be null, so both code and message can reach the callback as null.
                    callback.onError(error?.code, error?.msg, adData)
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                    mSplashAd = ad
                    if (isShowAd) {
                        showAdContainer()
                    }
                    // Called after the show attempt, so with isShowAd the splash may already be on
                    // screen when the caller hears of it.
                    callback.onRenderSuccess(this@AdSplashContainer)
                }

                override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                    callback.onError(error?.code, error?.msg, adData)
                }
            },
            3500
        )
    }

    override fun showAdContainer() {
        // This does nothing until the ad has rendered, or after the container has been collected.
        val splashAd = mSplashAd ?: return
        val container = mLayoutContainer.get() ?: return
        splashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(ad: CSJSplashAd?) {
                callback.onShow(getAdsEcpm(splashAd.mediationManager.showEcpm), adData)
            }

            override fun onSplashAdClick(ad: CSJSplashAd?) {
                callback.onClick(adData)
            }

            // closeType is dropped; every kind of close arrives as the same onClose.
            override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                callback.onClose(adData)
            }
        })
        // Clears the container first so the splash view is its only child, for example when
        // showAdContainer runs a second time.
        container.removeAllViews()
        splashAd.showSplashView(container)
    }
}
