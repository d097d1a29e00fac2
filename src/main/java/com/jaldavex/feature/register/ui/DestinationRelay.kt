package com.jaldavex.feature.register.ui

import com.jakewharton.rxrelay2.BehaviorRelay
import common.CountryInfoScreen
import io.reactivex.Observable

internal class DestinationRelay {
    private var relay: BehaviorRelay<CountryInfoScreen> = BehaviorRelay.create()

    /**
     * Observables obtained before a reset stay bound to the old relay and get no later
     * destinations. Observers must resubscribe after calling this.
     */
    fun reset() {
        relay = BehaviorRelay.create()
    }

    /**
     * Equal consecutive posts are collapsed, so posting A, A, B delivers A, B.
     */
    fun observeDistinctDestinations(): Observable<CountryInfoScreen> = relay.distinctUntilChanged()
    fun postDestination(destination: CountryInfoScreen) = relay.accept(destination)
}
