/*
 * A process-wide map from ad id to ad bean, reached through a singleton that is created on first
 * access. A put for an existing key replaces the old bean, and getAd returns null for an unknown
 * key.
 */
package ad.base

import com.ps.ad.beans.BaseAdBean

/**
 * 广告缓存
 */
class AdCache {

    companion object {
        /**
         * 获取单例
         */
        val instance: AdCache
            get() = Holder.instance
    }

    private object Holder {
        val instance: AdCache = AdCache()
    }

    private val adMap = mutableMapOf<String, BaseAdBean>()

    fun getAd(key: String): BaseAdBean? {
        val ad = adMap[key]
        // A missing ad logs hash 0, because Kotlin's hashCode on a null value returns 0.
        logger { "getAd, key: $key, hash:${ad.hashCode()}" }
        return ad
    }

    fun putAd(key: String, ad: BaseAdBean) {
        logger { "putAd, key: $key, adId: ${ad.taskRefId}, hash:${ad.hashCode()}" }
        adMap[key] = ad
    }

    fun removeAd(key: String) {
        val ad = adMap.remove(key)
        logger { "removeAd, key: $key, ad: ${ad?.taskRefId}, hash: ${ad.hashCode()}" }
    }

    fun getAdCount(): Int {
        return adMap.size
    }
}
