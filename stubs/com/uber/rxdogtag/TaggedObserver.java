// Part of the RxDogTag stand-in (com.uber.rxdogtag, not served by any registry): see RxDogTag.kt.
package com.uber.rxdogtag;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * RxDogTag's Observable observer, in Java as the library's is: Retrofit's body-less calls (a Completable's Void body)
 * pass a null item to onNext, which a Kotlin override would refuse.
 */
final class TaggedObserver<T> implements Observer<T> {
    private final Observer<T> delegate;
    private final RxDogTag.SubscriptionSite site;

    TaggedObserver(Observer<T> delegate, RxDogTag.SubscriptionSite site) {
        this.delegate = delegate;
        this.site = site;
    }

    @Override public void onSubscribe(Disposable d) { delegate.onSubscribe(d); }
    @Override public void onNext(T t) { delegate.onNext(t); }
    @Override public void onError(Throwable e) { delegate.onError(RxDogTag.tag(e, site)); }
    @Override public void onComplete() { delegate.onComplete(); }
}
