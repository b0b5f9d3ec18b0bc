package com.daldero.library.ads

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.daldero.library.ads.log.AdsLogHelper

/**
 * Records the result of TTAdSdk.start in the ad state log (state 1 = started, else the SDK's code).
 */
class SdkStartCallback : TTAdSdk.Callback {

    override fun success() {
        AdsLogHelper.addState(1, msg = "sdk start success")
    }

    override fun fail(code: Int, msg: String?) {
        AdsLogHelper.addState(code, msg = msg ?: "")
    }
}
