/*
 * Static helpers reached through the companion. ApiClient calls setup with its OkHttp builder
 * before building the client. addSubscription hands an observable and its subscriber to the given
 * fragment.
 */
package app.network

import com.ps.base.basic.BaseFragment
import okhttp3.OkHttpClient
import rx.Observable
import rx.Subscriber

abstract class SubscriptionHelper {

    companion object {

        private var ready: Boolean = false

        private val map = HashMap<Any, Any>()


        fun setup(client: OkHttpClient.Builder) {
            isReady()
        }

        fun addSubscription(
            observable: Observable<*>,
            subscriber: Subscriber<*>,
            fragment: BaseFragment<*, *>
        ) {
            fragment.addSubscription(observable, subscriber)
        }


        fun isReady(): Boolean = ready
    }


}
