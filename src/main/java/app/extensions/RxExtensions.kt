/*
 * Reactive helpers for pairing successive lists, tracking disposables, running an action on the
 * first emission, and retrying a Completable with growing delays. The retry path runs from
 * retryWithMaxAttempts through retryWhen into exponentialBackoff. There each upstream error
 * becomes a timer, and the timer's firing resubscribes.
 */
package app.extensions

import app.format.WithLatestData
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.pow

/**
 * Each emission pairs the previous list (as previousItems) with the new one. scan emits the
 * empty seed before any upstream list.
 */
fun <T : Any> Observable<List<T>>.accumulateLists(): Observable<WithLatestData<List<T>>> =
    scan(WithLatestData(emptyList(), emptyList())) { currentAccumulated: WithLatestData<List<T>>, newValue: List<T> ->
        WithLatestData(
            previousItems = currentAccumulated.currentItems,
            currentItems = newValue
        )
    }

fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable {
    compositeDisposable.add(this)
    return this
}

fun Disposable.ignore() {
    // This function intentionally left blank
}

fun <T> Observable<T>.doOnFirstThenRest(
    onFirstAction: (T) -> Unit
): Observable<T> {
    // publish shares one upstream subscription: take(1) runs the action on the first item and
    // completes, then concatWith forwards the later items from the same shared source.
    return this.publish { sharedSource: Observable<T> ->
        val firstAction = sharedSource
            .take(1)
            .doOnNext(onFirstAction)

        val restAsIs = sharedSource.skip(0)

        firstAction.concatWith(restAsIs)
    }
}

fun <T> Observable<T>.doOnFirstOnly(
    onFirstAction: (T) -> Unit
): Observable<T> {
    // Created once per call, so every subscription to the returned Observable shares it, and only
    // the very first item across them runs the action.
    val firstEmissionHandled = AtomicInteger(0)
    return this.doOnNext { item: T ->
        if (firstEmissionHandled.get() == 0) {
            onFirstAction(item)
        }
        firstEmissionHandled.incrementAndGet()
    }
}

fun Completable.retryWithMaxAttempts(maxAttempts: Int = 6): Completable {
    return this.retryWhen { attempts: Flowable<Throwable> ->
        exponentialBackoff(maxAttempts, attempts)
    }
}

private fun exponentialBackoff(
    maxAttempts: Int,
    attempts: Flowable<Throwable>
): Flowable<Long> {
    // With the default 6, the errors read -1 through 5, giving seven retries after delays of 1, 2,
    // 4 and so on up to 64 seconds. The eighth error ends takeWhile, and the completed handler
    // makes retryWhen complete.
    val attemptCounter = AtomicInteger(-1)
    // The delay doubles with every retry; retrying stops once the counter reaches maxAttempts
    return attempts
        .takeWhile { attemptCounter.getAndIncrement() < maxAttempts }
        .flatMap {
            val delayTime = 2.0.pow(attemptCounter.get().toDouble())
            val timer = Flowable.timer(delayTime.toLong(), TimeUnit.SECONDS)
            timer
        }
}
