/*
 * Gives each activity one CompositeSubscription. addSubscription runs a request on the io
 * scheduler, delivers on the main thread and records it, and onDestroy unsubscribes them all
 * before the activity's own teardown.
 */
package com.ps.base.basic

import me.yokeyword.fragmentation.SupportActivity
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** The app's activities: Fragmentation host whose requests end with it. */
open class BaseActivity : SupportActivity() {
    private val subscriptions = CompositeSubscription()

    /**
     * Open so that a subclass can change how its requests are run; the casts only widen the
     * wildcard types.
     */
    open fun addSubscription(observable: Observable<*>, subscriber: Subscriber<*>) {
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(
            (observable as Observable<Any>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber as Subscriber<Any>)
        )
    }

    override fun onDestroy() {
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
