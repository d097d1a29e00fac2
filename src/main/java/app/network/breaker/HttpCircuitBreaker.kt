/*
 * Lets each request proceed, then counts responses with codes 500 through 599 under a lock and
 * returns the response unchanged. A timer started at construction zeroes the count every minute. A
 * trip on the fourth counted response emits Unit, zeroes the count and restarts that timer, so the
 * next window starts from the trip.
 */
package app.network.breaker

import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * Counts 5xx responses and emits on [failureObservable] once more than [FAILURE_THRESHOLD]
 * of them have been seen. The count is cleared every minute.
 */
class HttpCircuitBreaker : Interceptor {

    private var failureCount = 0
    private val failureRelay: PublishRelay<Unit> = PublishRelay.create()
    private var resetDisposable: Disposable? = null

    companion object {
        private const val FAILURE_THRESHOLD = 3
    }

    val failureObservable: Observable<Unit> = failureRelay

    init {
        scheduleReset()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        synchronized(this) {
            // Codes 500 and 599 are both counted, but 499 and 600 are not.
            if (response.code in 500..599) {
                failureCount++
            }
            if (failureCount > FAILURE_THRESHOLD) {
                failureRelay.accept(Unit)
                failureCount = 0
                scheduleReset()
            }
        }
        return response
    }

    private fun scheduleReset() {
        resetDisposable?.dispose()
        resetDisposable = Observable.interval(1, TimeUnit.MINUTES).subscribe {
            synchronized(this@HttpCircuitBreaker) {
                failureCount = 0
            }
        }
    }
}
