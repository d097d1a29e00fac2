/*
 * Groups Rx disposables so that clear disposes all of them at once.
 */
package app.disposables

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DisposableBag {
    private var disposables: CompositeDisposable? = null

    fun add(disposable: Disposable) {
        if (disposables == null) disposables = CompositeDisposable()
        disposables?.add(disposable)
    }

    fun clear() {
        disposables?.dispose()
        // A disposed composite would dispose later additions at once, so the next add must start a
        // fresh one.
        disposables = null
    }
}
