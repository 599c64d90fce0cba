/*
 * OkHttp interceptor that copies every outgoing request and adds a fixed set of tb-* device,
 * location, version and channel headers. When the stored user has a non-empty token, it also adds
 * an Authorization header. header() replaces any existing value with the same name rather than
 * appending, so repeated passes do not duplicate headers.
 */
package app.network

import ad.callbacks.ChannelUtils
import ad.callbacks.NetworkUtils
import android.os.Build
import android.text.TextUtils
import util.AppContextHolder
import app.reward.UserManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.UUID

class HeaderInterceptor : Interceptor {

    /**
     * Each call makes a fresh UUID request id and a millisecond timestamp. It requires
     * AppContextHolder.currentActivity() and the channel lookup to be non-null, because both are
     * forced with !!.
     */
    private fun addHeaders(request: Request): Request.Builder {
        val timestamp = System.currentTimeMillis().toString()
        return request.newBuilder()
                .header("tb-req-id", UUID.randomUUID().toString())
                .header("tb-type", "rc")
                .header("tb-lat", UserManager.lat)
                .header("tb-lon", UserManager.lon)
                .header("channel", ChannelUtils.getChannel(AppContextHolder.currentActivity()!!)!!)
                .header("tb-ids", UserManager.getIds())
                .header("tb-app-version", "1.6.5")// app 版本号
                .header("tb-timestamp", timestamp)
                .header("tb-os-type", "Android")// 操作系统类型
                .header("tb-app-type", "app")// 前后端应用类型
                .header("tb-model", Build.MODEL)
                .header("tb-device-brand", Build.BRAND)
                .header("tb-device-system-version", Build.VERSION.RELEASE)
                .header("tb-ip", NetworkUtils.getIpAddress(AppContextHolder.currentActivity()))
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val build: Request
        val request: Request = chain.request()
        // The token is sent as-is with no prefix, and only when user info exists and its token is
        // non-empty. Otherwise the request goes out with just the common headers.
        if (UserManager.getUserInfo() != null && !TextUtils.isEmpty(UserManager.getUserInfo()!!.token)) {
            build = addHeaders(request)
                    .header("Authorization", UserManager.getUserInfo()!!.token)
                    .build()
        } else {
            build = addHeaders(request)
                    .build()
        }
        // The rebuilt request, not the original, is passed down the chain.
        return chain.proceed(build)
    }


}
