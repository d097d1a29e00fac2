package app.statemachine

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class BaseStore<S : Any>(
    coroutineDispatcher: CoroutineDispatcher
) {
    private val disposables = CompositeDisposable()
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the whole
     * scope.
     */
    protected val scope = CoroutineScope(coroutineDispatcher + SupervisorJob())

    fun Disposable.addDisposable(
        state: BaseStore<*>
    ): Disposable {
        state.disposables.add(this)
        return this
    }

    open fun onEvent(eventEmitter: EventEmitter<S>) {}

    open fun clear() {
        // clear() leaves the composite reusable, but the cancelled scope stays cancelled, so later
        // launches never run.
        disposables.clear()
        scope.coroutineContext.cancel()
    }
}
