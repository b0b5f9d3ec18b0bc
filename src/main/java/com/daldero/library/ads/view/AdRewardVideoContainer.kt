/*
 * Loads a reward video ad for one slot through the ad SDK and plays it on the top activity.
 * loadAdContainer requests the ad by codeId with muted mediation settings; once the video is
 * cached it stores the ad, shows it at once when isShowAd is set, and reports onRenderSuccess
 * either way. showAdContainer can also be called later; it wires the SDK's show, click, close and
 * reward events to the AdBaseCallback and starts playback. Load errors go to callback.onError
 * along with the slot config.
 */
package com.daldero.library.ads.view

import android.app.Activity
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference

internal class AdRewardVideoContainer(
    private val activity: WeakReference<Activity>,
    private val adData: AdsConfigData,
    private val isShowAd: Boolean,
    private val callback: AdBaseCallback
) : AdContainer(activity) {

    /**
     * Set only when the video is cached; showAdContainer reads it to decide whether there is
     * anything to play.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null

    override fun loadAdContainer() {
        val adNative = createAdNative()
        adNative.loadRewardVideoAd(
            AdSlot.Builder()
                .setCodeId(adData.codeId)
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.7F)
                        .setBidNotify(true)
                        .build()
                )
                .build(),
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message, adData)
                }

                // Nothing is kept here; the ad is taken from the cached callback instead.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                }

                override fun onRewardVideoCached() {
                }

                // As with the full-screen ad, the ad is kept and shown only once its video is cached.
                override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                    mTTRewardVideoAd = ad
                    if (isShowAd) {
                        showAdContainer()
                    }
                    // Called after the show attempt, so with isShowAd the video may already be
                    // playing when the caller hears of it.
                    callback.onRenderSuccess(this@AdRewardVideoContainer)
                }
            }
        )
    }

    override fun showAdContainer() {
        // This does nothing until the video has been cached.
        val rewardAd = mTTRewardVideoAd ?: return
        rewardAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                callback.onShow(getAdsEcpm(rewardAd.mediationManager.showEcpm), adData)
            }

            override fun onAdVideoBarClick() {
                callback.onClick(adData)
            }

            override fun onAdClose() {
                callback.onClose(adData)
            }

            // Completion and skip are not reported; the caller learns the outcome from
            // onRewardArrived and onClose.
            override fun onVideoComplete() {
            }

            override fun onSkippedVideo() {
            }

            // Only the validity flag reaches the callback; rewardType and extraInfo are dropped.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                callback.onRewardArrived(isRewardValid)
            }
        })
        // Plays on whichever activity is on top at this moment, not on the one held in activity.
        rewardAd.showRewardVideoAd(ActivityUtils.getTopActivity())
    }
}
