/*
 * Turns a Single into a reloadable loader that pushes Loading, then either Success with the
 * transformed value or Error, through a BehaviorRelay. refresh starts work only while the relay is
 * empty or last held Error, so calls made during loading or after a success are ignored.
 */
package app.format

import app.extensions.addTo
import app.state.ResourceState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

public class DelayedStateHolder<T : Any, R : Any>(
    private val single: Single<T>,
    private val transform: (T) -> R
) {
    private val compositeDisposable = CompositeDisposable()
    private val relay = BehaviorRelay.create<ResourceState<R>>()

    /**
     * Returns emitter of disptinct loading resource states
     */
    public val distinctValues: Observable<ResourceState<R>> = relay.distinctUntilChanged()

    /**
     * Asynchronously reloads, no-op if refresh action is on-going or latest state is success
     */
    public fun refresh() {
        if (!isIdleOrFailed()) {
            return
        }

        relay.accept(ResourceState.Loading)

        // retry(1) resubscribes once on failure, so the source runs at most twice. Because retry
        // sits before map, a throwing transform goes straight to Error without a retry.
        val disposable = single
            .retry(1)
            .map { value -> transform(value) }
            .subscribe(
                {
                    relay.accept(ResourceState.Success(it))
                }, {
                    relay.accept(ResourceState.Error)
                })

        disposable.addTo(compositeDisposable)
    }

    private fun isIdleOrFailed(): Boolean {
        return (relay.value == null) || (relay.value is ResourceState.Error)
    }
}
