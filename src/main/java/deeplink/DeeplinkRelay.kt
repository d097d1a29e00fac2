/*
 * Keeps deep links two ways: accept pushes them to a replaying relay for observers, while store
 * keeps one pending link that is read back through deeplink.
 */
package deeplink

import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class DeeplinkRelay {

    private var relay: BehaviorRelay<Deeplink> = BehaviorRelay.create()

    var deeplink: Deeplink? = null
        private set

    fun clear() {
        deeplink = null
        // The new relay drops the replayed link, and subscribers from before the clear stay
        // attached to the old relay.
        relay = BehaviorRelay.create()
    }

    fun observe(): Observable<Deeplink> {
        return relay.distinctUntilChanged()
    }

    fun accept(deeplink: Deeplink): Unit = relay.accept(deeplink)

    fun store(deeplink: Deeplink) {
        this.deeplink = deeplink
    }

}
