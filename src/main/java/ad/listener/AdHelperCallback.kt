package ad.listener

import com.ps.ad.beans.BaseAdBean

/** How an AdLoaderController has its ready ad shown and its closed ad taken away (AdDisplayManager). */
interface AdHelperCallback {
    fun showAd(adBean: BaseAdBean)
    fun onAdClosed(adBean: BaseAdBean)
}
