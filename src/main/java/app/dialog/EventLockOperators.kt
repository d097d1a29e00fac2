/*
 * Lets Boolean events through only while the given EventLock is unlocked, by driving the valve
 * with the inverted lock state.
 */
package app.dialog

import hu.akarnokd.rxjava2.operators.ObservableTransformers
import io.reactivex.Observable

fun Observable<Boolean>.filterWhileLocked(eventLock: EventLock): Observable<Boolean> {
    return compose(ObservableTransformers.valve(eventLock.lockerObservable.map { !it }))
}
