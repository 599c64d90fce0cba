// Stand-in for the GDT ad SDK's video options, com.qq.e.ads.cfg: ad services are not rebuilt here.
package com.qq.e.ads.cfg

class VideoOption private constructor() {
    class Builder {
        fun setAutoPlayMuted(muted: Boolean) = this
        fun setAutoPlayPolicy(policy: Int) = this
        fun setDetailPageMuted(muted: Boolean) = this
        fun build() = VideoOption()
    }
}
