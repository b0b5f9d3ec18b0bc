/*
 * Loads a muted, vertical full-screen video ad and shows it once its video is cached. The ad
 * object is stored only in the cached callback, not on load, so showAdContainer does nothing until
 * caching finishes. After caching, the container optionally shows itself and then reports itself
 * through onRenderSuccess. Showing attaches an interaction listener that forwards clicks, show
 * events with eCPM, and closes to the callback.
 */
package com.daldero.library.ads.view

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

internal class AdFullScreenContainer(
    private val activity: WeakReference<Activity>,
    private val adData: AdsConfigData,
    private val isShowAd: Boolean,
    private val callback: AdBaseCallback
) : AdContainer(activity) {

    private var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null

    override fun loadAdContainer() {
        val adNative = createAdNative()
        adNative.loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(adData.codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        //游戏当中对声音的要求的花 可以将激励默认静音
                        .setMuted(true)
                        .setVolume(0.7F)
                        .setBidNotify(true)
                        .build()
                )
                .build(),
            object : TTAdNative.FullScreenVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message, adData)
                }

                // The loaded ad is not stored here. It is taken from onFullScreenVideoCached(ad)
                // instead, once the video is ready.
                override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {

                }

                // This overload carries no ad, so there is nothing to keep.
                override fun onFullScreenVideoCached() {

                }

                override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                    mTTFullScreenVideoAd = ad
                    if (isShowAd) {
                        showAdContainer()
                    }
                    // This runs after the optional show, so the callback can call showAdContainer
                    // itself when isShowAd was false.
                    callback.onRenderSuccess(this@AdFullScreenContainer)
                }
            }
        )
    }

    override fun showAdContainer() {

        // Before the video is cached there is no ad, and the call returns silently.
        if (null == mTTFullScreenVideoAd) {
            return
        }
        // A new listener is set on each show call and replaces the previous one.
        mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object :
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
            override fun onAdVideoBarClick() {
                callback.onClick(adData)
            }

            override fun onAdShow() {
                callback.onShow(
                    getAdsEcpm(mTTFullScreenVideoAd?.mediationManager?.showEcpm),
                    adData
                )
            }

            override fun onAdClose() {
                callback.onClose(adData)
            }

            // Video completion and skipping are not forwarded to the callback.
            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {

            }
        })
        // The ad is shown on ActivityUtils.getTopActivity(), not on the activity passed to the constructor.
        mTTFullScreenVideoAd?.showFullScreenVideoAd(ActivityUtils.getTopActivity())

    }
}
