/*
 * Base for per-platform ad requests; each subclass starts its request in show() and reports back
 * through adLoaderController.
 */
package ad.base

import android.app.Activity
import com.ps.ad.beans.BaseAdBean

/**
 * 广告请求基类
 */
abstract class AdBaseController(
    val activity: Activity, // 活动对象
    var adBean: BaseAdBean, // 广告参数
    var adLoaderController: AdLoaderController // 广告请求通用逻辑公共类
) {
    abstract fun show()
}
