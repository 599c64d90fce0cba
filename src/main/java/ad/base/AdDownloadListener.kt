/*
 * Adapts the ByteDance open ad SDK's TTAppDownloadListener to AdStatusCallback. Every download
 * event is forwarded together with the ad bean fixed at construction, so the receiver knows which
 * ad the download belongs to. Progress, failure and pause pass both the total and the current byte
 * counts, while finish passes only the total. Only finish and install are logged, each with the
 * ad's code id.
 */
package ad.base

import ad.listener.AdStatusCallback
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.ps.ad.beans.BaseAdBean

/**
 * 广告下载回调
 * @param adBean 广告 bean
 * @param adResultListener 回调监听
 */
class AdDownloadListener(private val adBean: BaseAdBean, private val adResultListener: AdStatusCallback) : TTAppDownloadListener {

    /**
     * 下载进度
     */
    override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        adResultListener.onDownloadActive(adBean, totalBytes, currBytes, fileName, appName)
    }

    /**
     * 失败
     */
    override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        adResultListener.onDownloadFailed(adBean, totalBytes, currBytes, fileName, appName)
    }

    /**
     * 下载完成
     */
    override fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?) {
        logger { "onDownloadFinished, codeId: ${adBean.adCodeId}, fileName: $fileName, appName: $appName" }
        adResultListener.onDownloadFinished(adBean, totalBytes, fileName, appName)
    }

    /**
     * 暂停
     */
    override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
        adResultListener.onDownloadPaused(adBean, totalBytes, currBytes, fileName, appName)
    }

    /**
     * 空闲
     */
    override fun onIdle() {
        // Idle carries no sizes or names, only the bean.
        adResultListener.onIdle(adBean)
    }

    /**
     * 安装完成
     */
    override fun onInstalled(fileName: String?, appName: String?) {
        logger { "onInstalled, codeId: ${adBean.adCodeId}, fileName: $fileName, appName: $appName" }
        // The SDK's onInstalled is reported to the callback under the name onAppInstalled.
        adResultListener.onAppInstalled(adBean, fileName, appName)
    }

    companion object {}
}
