/*
 * Gives bottom sheets a layout chosen by the subclass and a shared CompositeSubscription. Requests
 * added through addSubscription run on the io scheduler and deliver on the main thread, and all of
 * them are unsubscribed in onDestroy.
 */
package com.google.android.material.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/** The app's bottom sheets: the layout a subclass names, and requests that end with the sheet. */
abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private val subscriptions = CompositeSubscription()

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    /**
     * Subscribes at once. The casts only widen the wildcard types, so the subscriber must accept
     * the observable's item type.
     */
    fun addSubscription(observable: Observable<*>, subscriber: Subscriber<*>) {
        @Suppress("UNCHECKED_CAST")
        subscriptions.add(
            (observable as Observable<Any>).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber as Subscriber<Any>)
        )
    }

    override fun onDestroy() {
        // After this the composite stays unsubscribed, and RxJava unsubscribes at once any
        // subscription added later.
        subscriptions.unsubscribe()
        super.onDestroy()
    }
}
