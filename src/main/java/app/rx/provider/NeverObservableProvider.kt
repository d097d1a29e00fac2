/*
 * Supplies an RxJava Observable that never emits, completes or errors.
 */
package app.rx.provider

import io.reactivex.Observable

class NeverObservableProvider {
    val never: Observable<*>
        get() = Observable.never<Any>()
}
