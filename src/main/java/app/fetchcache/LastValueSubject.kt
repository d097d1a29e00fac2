package app.fetchcache

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import io.reactivex.Observer

/**
 * A [Subject] wrapper that tracks the most recently emitted value.
 */
class LastValueSubject<T : Any>(
    private val innerSubject: Subject<T>
) : Subject<T>() {

    /**
     * The most recent value emitted through this wrapper, or `null` when no value exists.
     * Starts with the value the inner subject already holds, if any.
     */
    var lastValue: T? = when {
        innerSubject is BehaviorSubject && innerSubject.hasValue() -> innerSubject.value
        innerSubject is ReplaySubject && innerSubject.hasValue() -> innerSubject.value
        else -> null
    }
        private set

    override fun subscribeActual(observer: Observer<in T>) =
        innerSubject.subscribe(observer)

    override fun hasObservers(): Boolean = innerSubject.hasObservers()

    override fun hasThrowable(): Boolean = innerSubject.hasThrowable()

    override fun hasComplete(): Boolean = innerSubject.hasComplete()

    override fun getThrowable(): Throwable? = innerSubject.throwable

    override fun onComplete() =
        innerSubject.onComplete()

    override fun onError(e: Throwable) =
        innerSubject.onError(e)

    /**
     * lastValue is set before forwarding, so observers reacting synchronously already read the new
     * value. It changes only through this method. Errors and completion leave it as it is.
     */
    override fun onNext(t: T) {
        lastValue = t
        innerSubject.onNext(t)
    }

    override fun onSubscribe(d: Disposable) =
        innerSubject.onSubscribe(d)
}
