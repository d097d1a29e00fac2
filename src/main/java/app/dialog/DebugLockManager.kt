/*
 * Tracks a set of named locks and a counter of how many are held, and publishes whether any lock
 * is held to subscribers. lockNamed and unlockNamed are synchronized, so the set, the count and
 * the emitted state change together, with each successful call moving the count by one. A
 * duplicate lock, or an unlock of a name not in the set, is reported or only logged and leaves the
 * state unchanged. lockWithTimeout defers a lockNamed call until a timer fires.
 */
package app.dialog

import app.errorhandling.ErrorReporter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import timber.log.Timber

class DebugLockManager {
    private val lockCount = AtomicInteger(0)
    private val lockNames = mutableSetOf<String>()
    /**
     * Replays the latest state to each new subscriber and starts at false, meaning no lock is
     * held.
     */
    private val lockStateSubject = BehaviorSubject.createDefault(false).toSerialized()

    val lockStateObservable: Observable<Boolean> = lockStateSubject.serialize()

    fun hasLocks(): Boolean = lockCount.get() > 0

    @Synchronized
    fun lockNamed(
        debugLockName: String,
        reportErrors: Boolean = true,
    ): Boolean {
        // A repeated name leaves the count and the set unchanged, so locking "a" twice and then
        // unlocking "a" once brings the count back to 0.
        if (lockNames.contains(debugLockName)) {
            if (reportErrors) {
                ErrorReporter.report(IllegalStateException("Re-locking on the same lock name! ($debugLockName)"))
            } else {
                Timber.w("Re-locking on the same lock name! ($debugLockName)")
            }
        } else {
            Timber.d("Locking $debugLockName ${lockCount.get()} -> ${lockCount.get() + 1}")
            lockNames.add(debugLockName)
            // Emits true after each successful lock, since the incremented count is at least 1.
            lockStateSubject.onNext(lockCount.incrementAndGet() > 0)
        }

        return hasLocks()
    }

    @Synchronized
    fun unlockNamed(
        debugLockName: String,
        reportErrors: Boolean = true,
    ): Boolean {
        if (!lockNames.contains(debugLockName)) {
            if (reportErrors) {
                ErrorReporter.report(IllegalStateException("Un-locking with a name not present! ($debugLockName)"))
            } else {
                Timber.w("Un-locking with a name not present! ($debugLockName)")
            }
        } else {
            // Reached only when the name is in the set but the count is not positive.
            if (lockCount.get() <= 0) {
                if (reportErrors) {
                    ErrorReporter.report(IllegalStateException("Negative lock count! ($debugLockName)"))
                } else {
                    Timber.w("Negative lock count! ($debugLockName)")
                }
            } else {
                Timber.d("Unlocking $debugLockName ${lockCount.get()} -> ${lockCount.get() - 1}")
                lockNames.remove(debugLockName)
                // Emits false only when the last held name is removed. For example, going from 2
                // to 1 emits true, and going from 1 to 0 emits false.
                lockStateSubject.onNext(lockCount.decrementAndGet() > 0)
            }
        }

        return hasLocks()
    }

    // Takes the named lock once the delay has elapsed
    fun lockWithTimeout(debugLockName: String, timeoutMillis: Long = 2000): Completable {
        // Nothing is locked until the Completable is subscribed. Disposing it before the timer
        // fires, after 2000 ms by default, skips lockNamed, and the Boolean that lockNamed returns
        // is dropped.
        return Completable.timer(
            timeoutMillis,
            TimeUnit.MILLISECONDS
        ).doOnComplete { lockNamed(debugLockName) }
    }

    companion object
}
