package testing

import server.ApiServer

/**
 * One API stand-in server per test JVM on a loopback port; the app's base URL setting points at it.
 * Touch it before the first request: ApiClient keeps the first address it is built with.
 */
object TestServer {
    val api: ApiServer by lazy {
        ApiServer.start(0).also { System.setProperty("rc.api.url", it.baseUrl()) }
    }
}
