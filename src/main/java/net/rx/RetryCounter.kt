/*
 * Holds the process-wide retry-count map shared by every ResponseSubscriber, and binds a
 * subscription to whichever screen type owns it.
 */
package net.rx

import com.google.android.material.bottomsheet.BaseBottomSheetDialogFragment
import com.ps.base.basic.BaseActivity
import com.ps.base.basic.BaseFragment
import com.ps.base.dialog.BaseDialogFragment
import rx.Observable
import rx.Subscriber
import okhttp3.HttpUrl

abstract class RetryCounter {

    companion object SubscriptionBinder {
        /**
         * Keyed by request URL; an entry stays until a success or a used-up retry cycle removes
         * it.
         */
        private val retryCounts = HashMap<HttpUrl, Int>()

        fun bindSubscription(observable: Observable<*>, subscriber: Subscriber<*>, fragment: Any) {
            // A host of any other type is ignored and nothing is registered.
            when (fragment) {
                is BaseFragment<*, *> -> {
                    fragment.addSubscription(observable, subscriber)
                }

                is BaseActivity -> {
                    fragment.addSubscription(observable, subscriber)
                }

                is BaseDialogFragment -> {
                    fragment.addSubscription(observable, subscriber)
                }

                is BaseBottomSheetDialogFragment -> {
                    fragment.addSubscription(observable, subscriber)
                }
            }
        }

        /**
         * Returns the live map, not a copy, so callers change the shared state directly.
         */
        fun getRetryCounts(): HashMap<HttpUrl, Int> {
            return retryCounts
        }
    }
}
