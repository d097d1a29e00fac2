package deeplink

import com.jakewharton.rxrelay2.b_2
import io.reactivex.Observable

internal class DeeplinkRelay {

    private var relay: b_2<Deeplink> = b_2.create()

    var deeplink: Deeplink? = null
        private set

    /**
     * Replacing the relay means streams from earlier observe() calls receive no later accept()
     * calls.
     */
    fun clear() {
        deeplink = null
        relay = b_2.create()
    }

    /**
     * Consecutive deeplinks equal in uri, type and payload emit once.
     */
    fun observe(): Observable<Deeplink> {
        return relay.distinctUntilChanged()
    }

    fun accept(deeplink: Deeplink): Unit = relay.accept(deeplink)

    fun store(deeplink: Deeplink) {
        this.deeplink = deeplink
    }

}
