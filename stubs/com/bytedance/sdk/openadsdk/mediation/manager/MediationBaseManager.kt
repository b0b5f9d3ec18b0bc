// Stand-in for the Pangle/CSJ ad SDK's mediation managers (com.bytedance.sdk.openadsdk.mediation.manager), a service that is not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.manager

import android.view.View

class MediationAdEcpmInfo(val ecpm: String)

/** The stand-in has no bidding, so no ecpm is known. */
open class MediationBaseManager {
    val showEcpm: MediationAdEcpmInfo? = null
}

class MediationNativeManager : MediationBaseManager() {
    val isExpress = true
}

interface MediationExpressRenderListener {
    fun onRenderFail(view: View?, msg: String?, code: Int)
    fun onAdClick()
    fun onAdShow()
    fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean)
}
