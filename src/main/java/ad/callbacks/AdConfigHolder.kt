package ad.callbacks

import com.ps.ad.configs.AdConfig

/** The ad platform ids AdInitializer.start was given. */
class AdConfigHolder {
    var adConfig: AdConfig? = null

    companion object {
        val instance = AdConfigHolder()
    }
}
