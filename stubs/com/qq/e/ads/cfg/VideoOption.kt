// Stand-in for the Tencent GDT ad SDK (com.qq.e), a service that is not rebuilt: video and download options of its ads.
package com.qq.e.ads.cfg

class VideoOption private constructor() {
    object AutoPlayPolicy {
        const val ALWAYS = 1
    }

    class Builder {
        fun setAutoPlayMuted(muted: Boolean) = this
        fun setAutoPlayPolicy(policy: Int) = this
        fun build() = VideoOption()
    }
}

enum class DownAPPConfirmPolicy { NOConfirm }
