/*
 * Base for ad holders. Subclasses load and show an ad, use createAdNative to get an SDK loader
 * bound to the weakly held activity, and call getAdsEcpm when the ad is shown. Each container
 * keeps one AdsEcpmData, so repeated shows update that same object and add it to the upload queue
 * again.
 */
package com.daldero.library.ads.view

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.daldero.library.ads.data.AdsEcpmData
import com.daldero.library.ads.log.AdsLogHelper
import java.lang.ref.WeakReference

abstract class AdContainer(private val activity: WeakReference<Activity>) {

    private val ecpmData: AdsEcpmData = AdsLogHelper.newEcpmData()

    abstract fun loadAdContainer()

    abstract fun showAdContainer()

    fun createAdNative(): TTAdNative {
        // The activity may already be collected, in which case null is passed to the SDK.
        return TTAdSdk.getAdManager().createAdNative(activity.get())
    }

    fun getAdsEcpm(info: MediationAdEcpmInfo?): AdsEcpmData {
        ecpmData.run {
            if (info == null) {
                // A missing eCPM is recorded as "0" instead of being skipped, so the show still
                // gets a timestamp and is queued.
                ecpm = "0"
            } else {
                ecpm = info.ecpm
            }
            showTime = System.currentTimeMillis()
        }
        AdsLogHelper.addEcpm(ecpmData)
        return ecpmData
    }
}
