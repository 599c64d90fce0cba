package ad.callbacks

import android.app.Application
import callback.AdCallback
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ps.ad.configs.AdConfig
import com.qq.e.comm.managers.GDTAdSdk

object AdInitializer {
    /** Keeps the config, initialises 优量汇 and 穿山甲, then tells the callback (the app goes on there). */
    fun start(application: Application, config: AdConfig, callback: AdCallback) {
        AdConfigHolder.instance.adConfig = config
        GDTAdSdk.init(application, config.gdtId)
        TTAdSdk.init(application, TTAdConfig.Builder().appId(config.pangleId).appName(config.pangleName).debug(config.debug).build())
        callback.onLoad(true)
    }
}
