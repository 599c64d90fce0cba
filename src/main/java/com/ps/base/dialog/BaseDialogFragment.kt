/*
 * Dialogs keep requests the same way the base activity does: addSubscription subscribes on io,
 * observes on the main thread and keeps the subscription until onDestroy unsubscribes everything.
 */
package com.ps.base.dialog

import androidx.fragment.app.DialogFragment
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** The base module's dialogs: requests made through one end with it. */
open class BaseDialogFragment : DialogFragment() {
    private val subscriptions = CompositeSubscription()

    fun addSubscription(observable: Observable<*>, subscriber: Subscriber<*>) {
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(
            (observable as Observable<Any>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber as Subscriber<Any>)
        )
    }

    override fun onDestroy() {
        // Once unsubscribed, the composite stays closed, so requests added afterwards are
        // cancelled at once.
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
