// Stand-in for the Pangle/CSJ ad SDK's mediation config (com.bytedance.sdk.openadsdk.mediation.init), a service that is not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.init

class MediationConfigUserInfoForSegment {
    var channel: String? = null
    var subChannel: String? = null
}

class MediationConfig private constructor() {
    class Builder {
        fun setMediationConfigUserInfoForSegment(userInfo: MediationConfigUserInfoForSegment) = this
        fun build() = MediationConfig()
    }
}
