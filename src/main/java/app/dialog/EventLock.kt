/*
 * A single on/off lock that mirrors its state into a BehaviorSubject, so subscribers see the
 * current value and every change. lock and unlock are synchronized and change the state only on a
 * real transition. Repeating either call is logged, or reported when logInsteadOfReport is false,
 * and returns the unchanged state.
 */
package app.dialog

import app.errorhandling.ErrorReporter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

class EventLock(tagName: String) {

    /**
     * When null, logDebug prints nothing, and reported messages show "null" as the tag.
     */
    private var tagName: String? = tagName

    // When set, a repeated lock or unlock is only logged instead of reported
    private var logInsteadOfReport = true
    /**
     * isLocked reads this flag outside synchronization, and the atomic makes that read see the
     * latest value set.
     */
    private val locked = AtomicBoolean(false)
    private val lockSubject = BehaviorSubject.createDefault(false).toSerialized()
    private val lockObservable = lockSubject.serialize()
    val lockerObservable: Observable<Boolean>
        get() = lockObservable

    fun isLocked(): Boolean = locked.get()

    @Synchronized
    fun lock(): Boolean {
        logDebug("lock() - isLocked:${isLocked()}")
        // lock returns true whether the lock was newly taken or already held, and unlock returns
        // false in both cases.
        return if (isLocked()) {
            logOrReport("lock() already lock ! ($tagName)")
            isLocked()
        } else {
            updateLockState(true)
        }
    }

    @Synchronized
    fun unlock(): Boolean {
        logDebug("unlock() - isLocked:${isLocked()}")
        return if (isLocked()) {
            updateLockState(false)
        } else {
            logOrReport("unlock() already unlock ! ($tagName)")
            isLocked()
        }
    }

    /**
     * Sets the flag before emitting, so a subscriber that calls isLocked sees the new value.
     */
    private fun updateLockState(value: Boolean): Boolean {
        locked.set(value)
        lockSubject.onNext(value)
        return value
    }

    private fun logDebug(message: String) {
        tagName?.let { Timber.d("[$it] $message") }
    }

    private fun logOrReport(message: String) {
        if (logInsteadOfReport) {
            logDebug(message)
        } else {
            ErrorReporter.report(IllegalStateException("[$tagName] $message"))
        }
    }
}
