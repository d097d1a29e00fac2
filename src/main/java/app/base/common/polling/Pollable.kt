package app.base.common.polling

import error.logging.ExceptionLogger
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * A value that the legacy managers fetch again and again: [observable] replays the last value fetched,
 * [fetch] asks for it now, [dispose] stops the polling.
 */
interface Pollable<T : Any> {
    val observable: Observable<T>

    /** Fetches now; without [force], only when no fetch is running. */
    fun fetch(force: Boolean)

    fun dispose()
}

object PollableFactory {

    /** Polls [source] every [periodInSeconds] seconds while someone observes it; errors go to [exceptionLogger]. */
    @JvmStatic
    fun <T : Any> create(source: Single<T>, periodInSeconds: Long, exceptionLogger: ExceptionLogger): Pollable<T> =
        SinglePollable(source, periodInSeconds, exceptionLogger)
}

private class SinglePollable<T : Any>(
    private val source: Single<T>,
    private val periodInSeconds: Long,
    private val exceptionLogger: ExceptionLogger
) : Pollable<T> {

    @Volatile
    private var subject: Subject<T> = ReplaySubject.createWithSize<T>(1).toSerialized()
    private var request: Disposable? = null
    private var next: Disposable? = null

    // A failed fetch ends the stream of those who observe it; later observers get a new stream.
    override val observable: Observable<T> = Observable.defer { subject }

    @Synchronized
    override fun fetch(force: Boolean) {
        if (!force && request?.isDisposed == false) return
        dispose()
        request = source.subscribe({ value ->
            subject.onNext(value)
            scheduleNext()
        }, { throwable ->
            exceptionLogger.log(throwable)
            val failed = subject
            subject = ReplaySubject.createWithSize<T>(1).toSerialized()
            failed.onError(throwable)
        })
    }

    @Synchronized
    private fun scheduleNext() {
        if (subject.hasObservers()) {
            next = Observable.timer(periodInSeconds, TimeUnit.SECONDS).subscribe { fetch(true) }
        }
    }

    @Synchronized
    override fun dispose() {
        next?.dispose()
        request?.dispose()
        next = null
        request = null
    }
}
