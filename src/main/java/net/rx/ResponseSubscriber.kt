/*
 * Turns Retrofit responses from an RxJava 1 stream into calls to the subclass's onSuccess,
 * showError and onFinish hooks, or into a login redirect on HTTP 401. onNext hands successful
 * bodies to onSuccess. For other responses it passes the error body text back into onError.
 * onError pulls a code and a message out of that text when it is JSON, then asks shouldRetry,
 * which counts failures per URL in the process-wide map held by RetryCounter.
 */
package net.rx

import android.text.TextUtils
import com.ps.rc.RCApplication
import com.google.gson.Gson
import com.ps.router.IAppRouter
import org.json.JSONObject
import retrofit2.Response
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber
import service.RouterManager
import service.Tracker
import okhttp3.HttpUrl
import java.util.regex.Pattern

abstract class ResponseSubscriber<T> : Subscriber<Response<T>>() {

    @JvmField
    val tracker = object:Tracker(){}

    abstract fun onSuccess(baseBean: T)

    abstract fun showError(code: Int, errorMsg: String?)

    abstract fun onFinish()

    /**
     * Key into the shared retry map, set by onNext from the failing request's URL; while it is
     * null, shouldRetry counts nothing.
     */
    @JvmField
    var requestKey: HttpUrl? = null

    /**
     * With retries enabled, the first failure of a URL stores 0 and returns false, and the next
     * two store 1 and 2 and return true. The fourth finds 2, removes the entry and returns false,
     * which restarts the cycle. Callers skip showError whenever this returns true.
     */
    fun shouldRetry(): Boolean {
        val key = requestKey
        if (key != null) {
            val retryCounts = RetryCounter.getRetryCounts()

            if (retryCounts.containsKey(key)) {
                val count = retryCounts[key]!!
                if (count < 2) {
                    retryCounts[key] = count + 1
                    return isRetryEnabled()
                } else {
                    // 移除键值对
                    retryCounts.remove(key)
                    return false
                }
            }
        }

        // No entry yet: seed it at 0 only when retries are enabled, so this first failure is still
        // reported.
        val requestKey = this.requestKey
        if (isRetryEnabled() && requestKey != null) {
            RetryCounter.getRetryCounts()[requestKey] = 0
        }
        return false
    }

    open fun isRetryEnabled(): Boolean{
        return false
    }
    /**
     * onFinish runs here and on the 401 HttpException path; the other error paths in onError do
     * not call it.
     */
    override fun onCompleted() {
        onFinish()
    }

    override fun onError(e: Throwable) {
        Gson().toJson(e)
        if (e is HttpException) {
            val code = e.code()
            val errorMsg = e.message
            // On 401 the user is sent to login with the code field parsed from the message text,
            // not the HTTP status, which is shadowed by the inner val.
            if (code == 401) {
                val obj = JSONObject(e.message)
                val code = obj.optInt("code")
                val appRouter: IAppRouter = RouterManager.getService(RCApplication.getInstance()) as IAppRouter
                appRouter.toLogin(code, obj.optString("msg") ?: "请登录")
                onFinish()
            } else {
                if (this.shouldRetry()) {
                } else {
                    showError(code, errorMsg)
                }
            }
        } else {
            try {
                // Message preference is retMsg, then msg, then the raw message. Text that is not
                // JSON is reported as it is, with code 0.
                val obj = JSONObject(e.message)
                val code = obj.optInt("code")
                val retMsg = obj.optString("retMsg")
                if (!TextUtils.isEmpty(retMsg)) {
                    if (this.shouldRetry()) {
                    } else {
                        showError(code, retMsg)
                    }
                } else if (!TextUtils.isEmpty(obj.optString("msg"))) {
                    val msg = obj.optString("msg")
                    if (startsWithChinese(msg)) {
                        if (this.shouldRetry()) {
                        } else {
                            showError(code, msg)
                        }
                    } else {
                        if (this.shouldRetry()) {
                        } else {
                            showError(code, msg)
                        }
                    }
                } else {
                    if (startsWithChinese(e.message!!)) {
                        if (this.shouldRetry()) {
                        } else {
                            showError(code, e.message)
                        }
                    } else {
                        if (this.shouldRetry()) {
                        } else {
                            showError(code, e.message!!)
                        }
                    }
                }

            } catch (notJson: Exception) {
                if (startsWithChinese(e.message!!)) {
                    if (this.shouldRetry()) {
                    } else {
                        showError(0, e.message)
                    }
                } else {
                    if (this.shouldRetry()) {
                    } else {
                        showError(0, e.message!!)
                    }
                }
            }
        }
    }

    /**
     * Only a 200 with a non-null body counts as success; a 204 with an empty body, or any other
     * status, takes the error path.
     */
    override fun onNext(m: Response<T>) {
        if (m.code() == 200 && m.body() != null) {
            // 请求成功后，删除重试计数
            val requestKey = this.requestKey
            if (requestKey != null) {
                // Success clears this URL's failure count, so a later failure starts a fresh retry
                // cycle.
                RetryCounter.getRetryCounts().remove(requestKey)
            }
            onSuccess(m.body()!!)
        } else {
            // networkResponse() is null for a response served from cache, which leaves requestKey
            // null and turns off retry counting.
            val request = m.raw().networkResponse()?.request()
            requestKey = request?.url()

            if (m.code() == 401) {
                // string() consumes the body, which can be read only once, and a non-JSON body
                // throws JSONException here.
                val obj = JSONObject(m.errorBody()!!.string())
                val code = obj.optInt("code")

                val appRouter: IAppRouter = RouterManager.getService(RCApplication.getInstance()) as IAppRouter
                appRouter.toLogin(code, obj.optString("msg") ?: "请登录")
            } else {
                if (m.errorBody() != null) {
                    val item = m.errorBody()!!.string()
                    item?.let {
                        // Strips the wrapper markers, e.g. [text={"code":1}] becomes {"code":1}; a body
                        // without them (brackets of a JSON array included) stays as it is.
                        val content = if (item.startsWith("[text=")) item.removePrefix("[text=").removeSuffix("]") else item
                        // The text goes back into onError as a plain Throwable, so it takes the
                        // JSON-parsing branch rather than the HttpException one.
                        onError(Throwable(content))
                    } ?: run {
                        onError(Throwable("其他错误"))
                    }
                } else {
                    onError(Throwable("其他错误"))
                }

            }
        }
    }

    /**
     * Only the first character is tested against the CJK range U+4E00 to U+9FA5, so "错误abc" gives
     * true and "abc错误" gives false; an empty string throws at text[0].
     */
    fun startsWithChinese(text: String): Boolean {
        val pattern = Pattern.compile("[\\u4e00-\\u9fa5]")
        val matcher = pattern.matcher(text[0].toString())
        return matcher.matches()
    }

}
