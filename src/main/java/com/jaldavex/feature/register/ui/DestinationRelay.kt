/*
 * Keeps the latest PostLoginDestination, so a new subscriber gets it at once and repeated equal
 * values are filtered out. clear swaps in an empty relay, and subscribers to the old relay get no
 * later values.
 */
package com.jaldavex.feature.register.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import app.dialog.PostLoginDestination
import io.reactivex.Observable

class DestinationRelay {
    private var relay: BehaviorRelay<PostLoginDestination> = BehaviorRelay.create()

    fun clear() {
        relay = BehaviorRelay.create()
    }

    fun observeDestination(): Observable<PostLoginDestination> = relay.distinctUntilChanged()
    fun setDestination(destination: PostLoginDestination) = relay.accept(destination)
}
