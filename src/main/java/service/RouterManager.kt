package service

import android.content.Context

/** Where the app's router is registered (RCApplication) and found (ResponseSubscriber on a 401). */
object RouterManager {
    private var router: Any? = null

    fun register(service: Any) {
        router = service
    }

    fun getService(context: Context?): Any? = router
}
