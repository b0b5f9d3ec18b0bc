// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk), a service that is not rebuilt: init and start always succeed.
package com.bytedance.sdk.openadsdk

import android.content.Context
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig

object TTAdSdk {
    internal lateinit var appContext: Context

    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    fun init(context: Context, config: TTAdConfig) {
        appContext = context.applicationContext
    }

    /**
     * Calls success at once and never fail, while the real SDK starts up asynchronously and may
     * report fail.
     */
    fun start(callback: Callback) = callback.success()

    fun getAdManager() = TTAdManager()
}

class TTAdManager internal constructor() {
    fun createAdNative(context: Context?) = TTAdNative(context ?: TTAdSdk.appContext)
}

abstract class TTCustomController {
    open fun isCanUseLocation() = true
    open fun isCanUsePhoneState() = true
    open fun isCanUseWifiState() = true
}

/**
 * These builders drop every setting, while the real SDK's builders keep them.
 */
class TTAdConfig private constructor() {
    class Builder {
        fun appId(appId: String) = this
        fun customController(controller: TTCustomController) = this
        fun setMediationConfig(config: MediationConfig) = this
        fun useMediation(use: Boolean) = this
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig()
    }
}

class AdSlot private constructor() {
    class Builder {
        fun setCodeId(codeId: String) = this
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setOrientation(orientation: Int) = this
        fun setMediationAdSlot(slot: MediationAdSlot) = this
        fun build() = AdSlot()
    }
}

object TTAdConstant {
    const val VERTICAL = 1
}
