// Stand-in for the Pangle/CSJ ad SDK's mediation slot (com.bytedance.sdk.openadsdk.mediation.ad), a service that is not rebuilt.
package com.bytedance.sdk.openadsdk.mediation.ad

class MediationAdSlot private constructor() {
    class Builder {
        fun setExtraObject(key: String, value: Any?) = this
        fun setMuted(muted: Boolean) = this
        fun setVolume(volume: Float) = this
        fun setBidNotify(bidNotify: Boolean) = this
        fun build() = MediationAdSlot()
    }
}
