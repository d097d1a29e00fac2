/*
 * Lets items pass through a valve, which starts open, only while the lock manager reports no
 * locks. switchMap drops any pending check on each new lock state. A false state is re-read from
 * hasLocks() after a random delay, a true state passes at once, and the value is then negated.
 */
package app.dialog

import hu.akarnokd.rxjava2.operators.ObservableTransformers
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.random.Random

fun <T> Observable<T>.retryUntilUnlocked(lockManager: DebugLockManager): Observable<T> {
    return compose(
        ObservableTransformers.valve(
            lockManager.lockStateObservable
                .switchMap { isLocked -> isLocked.delayedRetry(lockManager) }
                .map { hasLocks -> !hasLocks },
            true
        )
    )
}

// Re-checks the lock state after a random delay of up to one second.
private fun Boolean.delayedRetry(lockManager: DebugLockManager): Observable<Boolean> =
    if (!this) {
        Observable
            .timer(Random.nextDouble().times(1_000).toLong(), TimeUnit.MILLISECONDS)
            .map { lockManager.hasLocks() }
    } else {
        Observable.just(this)
    }
