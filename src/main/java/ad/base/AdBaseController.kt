package ad.base

import android.app.Activity
import com.ps.ad.beans.BaseAdBean

/**
 * 广告请求基类
 */
abstract class AdBaseController(
    private val activity: Activity, // 活动对象
    private var adBean: BaseAdBean, // 广告参数
    private var adLoaderController: AdLoaderController // 广告请求通用逻辑公共类
) {
    fun getActivity(): Activity = activity

    fun getAdBean(): BaseAdBean = adBean

    fun getAdLoaderController(): AdLoaderController = adLoaderController

    /**
     * startLoad calls this right after creation; an IllegalArgumentException here moves on to the
     * next ad.
     */
    abstract fun show()
}
