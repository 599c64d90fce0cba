package com.ps.ad.beans

import ad.base.AdState
import android.view.View

/**
 * One ad request (platform, type, code id) and what its load brought; the subclass of each platform
 * and type holds the SDK's ad object. AdDisplayManager makes them from H5AdRequestBeans.
 */
open class BaseAdBean {
    var adId = ""
    var adCodeId = ""
    var refid: String? = null
    var taskRefId: String? = null
    var platform = ""
    var type = -1
    var _success = false
    var _errorCode = 0
    var _errorMsg: String? = null
    var _state = AdState.LOADING
    var _loadedTimestamp = 0L
    private val requestTimestamp = System.currentTimeMillis()

    /** Button texts AdTaskHelper.showCustomButtons puts over the shown ad, at customButtonsArea (x, y). */
    var customButtons: List<String>? = null
    var customButtonsArea: IntArray? = null

    /** AdCache key: the same code id of one platform and type. */
    val id: String
        get() = "$platform:$type:$adCodeId"

    /** The view the app shows, for ads that are a view. */
    open val adView: View?
        get() = null

    open fun isReady() = _state == AdState.LOADED || _state == AdState.RENDERED

    /** A preloaded ad is good for 30 minutes. */
    val isOutOfTime: Boolean
        get() = _loadedTimestamp > 0 && System.currentTimeMillis() - _loadedTimestamp > 30 * 60_000

    /** A request that failed or is still unanswered after 10 s is made again. */
    fun isRequestTimeout() = _state == AdState.FAILED || System.currentTimeMillis() - requestTimestamp > 10_000

    fun destroy() {
        _state = AdState.CLOSED
    }
}
