package app.fetchcache

import io.reactivex.disposables.Disposable
import io.reactivex.subjects.a_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import io.reactivex.v_2

/**
 * A [f_2] wrapper that tracks the most recently emitted value.
 */
class LastValueSubject<T : Any>(
    private val innerSubject: f_2<T>
) : f_2<T>() {

    /**
     * The most recent value emitted through this wrapper, or `null` when no value exists.
     * Starts with the value the inner subject already holds, if any.
     */
    var lastValue: T? = when {
        innerSubject is a_2 && innerSubject.h1() -> innerSubject.g1()
        innerSubject is c_2 && innerSubject.g1() -> innerSubject.f1()
        else -> null
    }
        private set

    override fun I0(observer: v_2<in T>) =
        innerSubject.subscribe(observer)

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
