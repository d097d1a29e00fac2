package app.dialog

import hu.akarnokd.rxjava2.operators.a_2
import io.reactivex.Observable

/**
 * The gate stream is true while unlocked and false while locked.
 */
fun Observable<Boolean>.filterWhileLocked(eventLock: EventLock): Observable<Boolean> {
    return compose(a_2.a(eventLock.lockerObservable.map { !it }))
}
