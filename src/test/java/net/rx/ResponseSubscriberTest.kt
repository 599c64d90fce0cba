/*
 * Feeds ResponseSubscriber answers built with Retrofit and OkHttp and records what each callback
 * received. An answer with status 200 and a body goes to onSuccess. An error body gives its code
 * and its retMsg or msg to showError, with 0 when the body has no code. Transport errors pass
 * their message to showError. A 401 goes to the registered IAppRouter.toLogin instead of
 * showError.
 */
package net.rx

import com.ps.router.IAppRouter
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response
import service.RouterManager

/** How an answer becomes onSuccess, showError or the way back to login. */
@RunWith(RobolectricTestRunner::class)
class ResponseSubscriberTest {
    /**
     * Every callback adds one line here, so the order of entries is the order of the calls.
     */
    private val seen = mutableListOf<String>()

    private val subscriber = object : ResponseSubscriber<String>() {
        override fun onSuccess(baseBean: String) { seen += "ok $baseBean" }
        override fun showError(code: Int, errorMsg: String?) { seen += "error $code $errorMsg" }
        override fun onFinish() {}
    }

    /**
     * Builds an error response with the given HTTP status and a JSON body, as a server would send
     * it.
     */
    private fun error(code: Int, body: String) =
        Response.error<String>(code, ResponseBody.create(MediaType.parse("application/json"), body))

    @Test
    fun successNeedsStatus200AndABody() {
        subscriber.onNext(Response.success("x"))
        // A 200 response without a body is not a success; it gives code 0 and 其他错误.
        subscriber.onNext(Response.success(null))
        assertEquals(listOf("ok x", "error 0 其他错误"), seen)
    }

    @Test
    fun errorBodiesAndTransportErrorsAreShownAsTheyAre() {
        subscriber.onNext(error(500, """{"code":7,"retMsg":"服务器繁忙"}"""))
        // With no code in the body, 0 is used and msg gives the text.
        subscriber.onNext(error(500, """{"msg":"bad"}"""))
        // At status 400 the text comes from retMsg, and fields the subscriber does not use have no
        // effect.
        subscriber.onNext(error(400, """{"retMsg":"参数错误","fields":["phone"]}"""))
        subscriber.onError(java.io.IOException("Failed to connect"))
        assertEquals(listOf("error 7 服务器繁忙", "error 0 bad", "error 0 参数错误", "error 0 Failed to connect"), seen)
    }

    @Test
    fun unauthorisedGoesToTheRouter() {
        RouterManager.register(object : IAppRouter {
            override fun toLogin(code: Int, msg: String) { seen += "login $code $msg" }
        })
        // The code and message from the body go to toLogin, and seen shows that showError was not
        // called.
        subscriber.onNext(error(401, """{"code":401,"msg":"登录已失效"}"""))
        assertEquals(listOf("login 401 登录已失效"), seen)
    }
}
