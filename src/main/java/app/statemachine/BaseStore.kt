package app.statemachine

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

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
        // clear() leaves the composite and the scope reusable: only the running children are
        // cancelled, so the store runs again when its state is entered again.
        disposables.clear()
        scope.coroutineContext.cancelChildren()
    }
}
