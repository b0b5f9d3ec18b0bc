// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), a service that is not rebuilt: every ad loads and shows a plain "广告" box.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager
import com.bytedance.sdk.openadsdk.mediation.manager.MediationExpressRenderListener
import com.bytedance.sdk.openadsdk.mediation.manager.MediationNativeManager

private val main = Handler(Looper.getMainLooper())

private fun adBox(context: Context, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) = TextView(context).apply {
    text = "广告"
    textSize = 28f
    gravity = Gravity.CENTER
    elevation = 1000f
    setTextColor(Color.WHITE)
    setBackgroundColor(Color.rgb(255, 140, 0))
    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
}

/** Puts a box into parent and reports show; the "video" ends (box removed, onEnd) after 3 s. */
private fun play(parent: ViewGroup?, onShow: () -> Unit, onClick: () -> Unit, onEnd: () -> Unit) {
    if (parent == null) return onEnd()
    val box = adBox(parent.context)
    box.setOnClickListener { onClick() }
    parent.addView(box)
    onShow()
    main.postDelayed({
        parent.removeView(box)
        onEnd()
    }, 3000)
}

class TTAdNative internal constructor(private val context: Context) {

    interface FeedAdListener {
        fun onError(code: Int, message: String?)
        fun onFeedAdLoad(list: MutableList<TTFeedAd>?)
    }

    interface FullScreenVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?)
        fun onFullScreenVideoCached()
        fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?)
        fun onSplashLoadFail(error: CSJAdError?)
        fun onSplashRenderSuccess(ad: CSJSplashAd?)
        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
    }

    /**
     * The slot is ignored, and onError is never called: one ad is always posted. The real SDK
     * requests the ad over the network and can report failure.
     */
    fun loadFeedAd(slot: AdSlot, listener: FeedAdListener) {
        main.post { listener.onFeedAdLoad(mutableListOf(TTFeedAd(context))) }
    }

    fun loadFullScreenVideoAd(slot: AdSlot, listener: FullScreenVideoAdListener) {
        main.post {
            val ad = TTFullScreenVideoAd()
            listener.onFullScreenVideoAdLoad(ad)
            listener.onFullScreenVideoCached()
            listener.onFullScreenVideoCached(ad)
        }
    }

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        main.post {
            val ad = TTRewardVideoAd()
            listener.onRewardVideoAdLoad(ad)
            listener.onRewardVideoCached()
            listener.onRewardVideoCached(ad)
        }
    }

    /**
     * The slot and timeout are ignored and loading always succeeds, whereas the real SDK uses both
     * and reports a load failure when the timeout runs out.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) {
        main.post {
            val ad = CSJSplashAd()
            listener.onSplashLoadSuccess(ad)
            listener.onSplashRenderSuccess(ad)
        }
    }
}

interface TTAdDislike {
    interface DislikeInteractionCallback {
        fun onSelected(position: Int, value: String, enforce: Boolean)
        fun onCancel()
        fun onShow()
    }
}

class CSJAdError(val code: Int, val msg: String?)

/** Feed ad: a box that reports show when attached; tapping it closes it (dislike). */
class TTFeedAd internal constructor(context: Context) {
    val mediationManager = MediationNativeManager()
    val adView: View = adBox(context, (200 * context.resources.displayMetrics.density).toInt())
    private var renderListener: MediationExpressRenderListener? = null

    fun setDislikeCallback(activity: Activity?, callback: TTAdDislike.DislikeInteractionCallback) {
        adView.setOnClickListener { callback.onSelected(0, "不感兴趣", false) }
    }

    fun setExpressRenderListener(listener: MediationExpressRenderListener) {
        renderListener = listener
        adView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = listener.onAdShow()
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }

    fun render() {
        renderListener?.onRenderSuccess(adView, -1f, adView.layoutParams.height.toFloat(), true)
    }

    /**
     * An empty body here; the real SDK's destroy releases the ad's resources.
     */
    fun destroy() {}
}

class TTFullScreenVideoAd internal constructor() {
    val mediationManager = MediationBaseManager()
    private var listener: FullScreenVideoAdInteractionListener? = null

    interface FullScreenVideoAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    fun setFullScreenVideoAdInteractionListener(listener: FullScreenVideoAdInteractionListener) {
        this.listener = listener
    }

    fun showFullScreenVideoAd(activity: Activity?) {
        val l = listener
        play(activity?.findViewById(android.R.id.content), { l?.onAdShow() }, { l?.onAdVideoBarClick() }) {
            l?.onVideoComplete()
            l?.onAdClose()
        }
    }
}

class TTRewardVideoAd internal constructor() {
    val mediationManager = MediationBaseManager()
    private var listener: RewardAdInteractionListener? = null

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onSkippedVideo()
        fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?)
    }

    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener) {
        this.listener = listener
    }

    /**
     * The ad is shown as a box over the activity's content view, and after 3 s it always grants a
     * valid reward. The real SDK plays a video in its own screen and reports the reward according
     * to how the video was watched.
     */
    fun showRewardVideoAd(activity: Activity?) {
        val l = listener
        play(activity?.findViewById(android.R.id.content), { l?.onAdShow() }, { l?.onAdVideoBarClick() }) {
            l?.onVideoComplete()
            l?.onRewardArrived(true, 0, null)
            l?.onAdClose()
        }
    }
}

class CSJSplashAd internal constructor() {
    val mediationManager = MediationBaseManager()
    private var listener: SplashAdListener? = null

    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }

    fun setSplashAdListener(listener: SplashAdListener) {
        this.listener = listener
    }

    fun showSplashView(container: ViewGroup?) {
        play(container, { listener?.onSplashAdShow(this) }, { listener?.onSplashAdClick(this) }) {
            listener?.onSplashAdClose(this, 1)
        }
    }
}
