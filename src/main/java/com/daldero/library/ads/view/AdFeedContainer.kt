/*
 * Loads one feed ad through the mediation SDK and, for express ads, renders it and places its view
 * in a weakly held FrameLayout. loadAdContainer requests the ad with a screen-wide slot and
 * per-network options. It keeps the first ad returned, registers a dislike handler, and starts
 * rendering. When rendering succeeds, the container optionally shows the ad and then hands itself
 * to the callback, so the caller can call showAdContainer later. Show events record eCPM through
 * AdContainer. A dislike choice empties and detaches the layout, destroys the ad and reports a
 * close.
 */
package com.daldero.library.ads.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationExpressRenderListener
import com.qq.e.ads.cfg.DownAPPConfirmPolicy
import com.qq.e.ads.cfg.VideoOption
import com.daldero.library.ads.callback.AdBaseCallback
import com.daldero.library.ads.data.AdsConfigData
import java.lang.ref.WeakReference
import ext.removeFromParent
import com.blankj.utilcode.util.ScreenUtils

internal class AdFeedContainer constructor(
    private val activity: WeakReference<Activity>,
    private val mLayoutContainer: WeakReference<FrameLayout>,
    val adData: AdsConfigData,
    val isShowAd: Boolean,
    val callback: AdBaseCallback
) :
    AdContainer(activity) {
    /**
     * Null until a load succeeds. It is also read from the render and dislike callbacks.
     */
    var mTTFeedAd: TTFeedAd? = null

    override fun loadAdContainer() {
        val adNative = createAdNative()
        adNative.loadFeedAd(
            AdSlot.Builder()
                .setCodeId(adData.codeId)
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), 0)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject(
                            "key_gdt_video_option",
                            VideoOption.Builder().setAutoPlayMuted(true).setAutoPlayPolicy(
                                VideoOption.AutoPlayPolicy.ALWAYS
                            ).build()
                        )
                        .setExtraObject("key_baidu_cache_video_only_wifi", true)
                        .setExtraObject("key_gdt_min_video_duration", 1000)
                        .setExtraObject("key_gdt_max_video_duration", 2000)
                        .setExtraObject(
                            "key_gdt_down_app_config_policy",
                            DownAPPConfirmPolicy.NOConfirm
                        )
                        .build()
                )
                .build(),
            object : TTAdNative.FeedAdListener {
                override fun onError(code: Int, message: String?) {
                    callback.onError(code, message, adData)
                }

                override fun onFeedAdLoad(list: MutableList<TTFeedAd>?) {
                    if (list.isNullOrEmpty()) {
                        // An empty or null result goes through onError, the same path as SDK load
                        // errors.
                        callback.onError(12, "ad is empty", adData)
                    } else {
                        // Only the first ad in the list is used.
                        mTTFeedAd = list[0]
                        // If the activity or the layout has been collected, the ad is kept but
                        // never rendered, and no callback fires.
                        if (activity.get() != null && mLayoutContainer.get() != null) {
                            mTTFeedAd!!.setDislikeCallback(
                                activity.get(),
                                getDislikeCallback()
                            )
                            // Non-express ads are not rendered and trigger no callback, so only
                            // express ads can reach onRenderSuccess.
                            if (mTTFeedAd!!.mediationManager.isExpress) {
                                mTTFeedAd!!.setExpressRenderListener(
                                    object : MediationExpressRenderListener {
                                        override fun onRenderFail(view: View?, msg: String?, code: Int) {
                                            callback.onError(code, msg, adData)
                                        }

                                        override fun onAdClick() {
                                            callback.onClick(adData)
                                        }

                                        override fun onAdShow() {
                                            // The eCPM is read when the ad is shown, and
                                            // getAdsEcpm also queues it for upload.
                                            callback.onShow(
                                                getAdsEcpm(mTTFeedAd?.mediationManager?.showEcpm),
                                                adData
                                            )
                                        }

                                        override fun onRenderSuccess(
                                            view: View?,
                                            width: Float,
                                            height: Float,
                                            isExpress: Boolean
                                        ) {
                                            // When isShowAd is false, the view stays unattached
                                            // until the caller calls showAdContainer.
                                            if (isShowAd) {
                                                showAdContainer()
                                            }
                                            // This runs after the optional show, so the callback
                                            // sees the ad already attached when isShowAd is true.
                                            callback.onRenderSuccess(this@AdFeedContainer)
                                        }
                                    }
                                )
                                // Rendering starts only after the listener is set, so no render
                                // event is missed.
                                mTTFeedAd!!.render()
                            }
                        }
                    }
                }
            })
    }

    override fun showAdContainer() {
        // Nothing is shown before a load succeeds or after the layout is collected.
        if (mTTFeedAd == null || mLayoutContainer.get() == null) {
            return
        }
        val container = mLayoutContainer.get()!!
        val adView = mTTFeedAd!!.adView
        // Android rejects adding a view that already has a parent, so the ad view is first
        // detached from wherever it was shown before.
        adView.removeFromParent()
        // The container is emptied so it holds only this ad.
        container.removeAllViews()
        container.addView(adView)
    }

    private fun getDislikeCallback(): TTAdDislike.DislikeInteractionCallback {
        return object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(
                position: Int,
                value: String,
                enforce: Boolean
            ) {
                // The layout itself is removed from its parent as well, not just the ad view, so
                // the ad slot disappears from the screen.
                mLayoutContainer.get()?.run {
                    removeFromParent()
                    removeAllViews()
                }
                mTTFeedAd?.destroy()
                callback.onClose(adData)
            }

            /**
             * Dismissing the dislike dialog leaves the ad in place.
             */
            override fun onCancel() {

            }

            override fun onShow() {

            }
        }
    }

}
