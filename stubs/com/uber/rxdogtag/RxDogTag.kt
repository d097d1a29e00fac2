// Stand-in for RxDogTag (com.uber.rxdogtag, not served by any registry), written from the app's call
// RxDogTag.builder().install(): once installed, every RxJava observer is wrapped so that an error
// reaching it carries, as a suppressed exception, the stack trace of the place where it subscribed.
package com.uber.rxdogtag

import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.plugins.RxJavaPlugins

object RxDogTag {
    @JvmStatic
    fun builder(): Builder = Builder()

    class Builder internal constructor() {
        fun install() {
            RxJavaPlugins.setOnObservableSubscribe { _, observer -> TaggedObserver(observer, SubscriptionSite()) }
            RxJavaPlugins.setOnSingleSubscribe { _, observer -> TaggedSingleObserver(observer, SubscriptionSite()) }
            RxJavaPlugins.setOnMaybeSubscribe { _, observer -> TaggedMaybeObserver(observer, SubscriptionSite()) }
            RxJavaPlugins.setOnCompletableSubscribe { _, observer -> TaggedCompletableObserver(observer, SubscriptionSite()) }
        }
    }

    /** Made where the subscription happens; its stack trace is that place. */
    class SubscriptionSite : Throwable("Subscribed here")

    @JvmStatic
    fun tag(error: Throwable, site: SubscriptionSite): Throwable =
        error.apply { if (suppressed.none { it is SubscriptionSite }) addSuppressed(site) }

    private class TaggedSingleObserver<T : Any>(private val delegate: SingleObserver<T>, private val site: SubscriptionSite) :
        SingleObserver<T> {
        override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)
        override fun onSuccess(t: T) = delegate.onSuccess(t)
        override fun onError(e: Throwable) = delegate.onError(tag(e, site))
    }

    private class TaggedMaybeObserver<T : Any>(private val delegate: MaybeObserver<T>, private val site: SubscriptionSite) :
        MaybeObserver<T> {
        override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)
        override fun onSuccess(t: T) = delegate.onSuccess(t)
        override fun onError(e: Throwable) = delegate.onError(tag(e, site))
        override fun onComplete() = delegate.onComplete()
    }

    private class TaggedCompletableObserver(private val delegate: CompletableObserver, private val site: SubscriptionSite) :
        CompletableObserver {
        override fun onSubscribe(d: Disposable) = delegate.onSubscribe(d)
        override fun onError(e: Throwable) = delegate.onError(tag(e, site))
        override fun onComplete() = delegate.onComplete()
    }
}
