/*
 * Holds the current SubUniverse, starting at SPORT. Subscribers get the latest value at once, then
 * only values that differ from the one before.
 */
package app.sport

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class SubUniverseStore {
    private val subUniverseRelay = BehaviorRelay.createDefault(SubUniverse.SPORT)

    val subUniverses: Observable<SubUniverse> = subUniverseRelay.distinctUntilChanged()

    fun setSubUniverse(subUniverse: SubUniverse) {
        subUniverseRelay.accept(subUniverse)
    }
}
