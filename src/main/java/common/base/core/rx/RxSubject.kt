package common.base.core.rx

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.Subject

/**
 * The legacy managers' cached stream: a [Subject] that passes every signal to the subject it wraps and keeps the
 * last value it passed on, so a manager can read it back ([value], [hasValue]).
 */
class RxSubject<T : Any>(private val inner: Subject<T>) : Subject<T>() {

    @Volatile
    private var last: T? = null

    /** The last value passed on, or null before the first one. */
    val value: T?
        get() = last

    fun hasValue(): Boolean = last != null

    override fun subscribeActual(observer: Observer<in T>) = inner.subscribe(observer)

    override fun hasObservers(): Boolean = inner.hasObservers()

    override fun hasThrowable(): Boolean = inner.hasThrowable()

    override fun hasComplete(): Boolean = inner.hasComplete()

    override fun getThrowable(): Throwable? = inner.throwable

    override fun onSubscribe(d: Disposable) = inner.onSubscribe(d)

    override fun onNext(t: T) {
        last = t
        inner.onNext(t)
    }

    override fun onError(e: Throwable) = inner.onError(e)

    override fun onComplete() = inner.onComplete()
}

/** Builds an [RxSubject] over the given subject (a ReplaySubject of one, in the managers). */
object SubjectFactory {
    @JvmStatic
    fun <T : Any> create(subject: Subject<T>): RxSubject<T> = RxSubject(subject)
}
