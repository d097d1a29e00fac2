/*
 * Keeps one BehaviorRelay of MatchState per identifier, created on first use by either relayFor or
 * publish. Subscribing and publishing may therefore come in either order, and a subscriber gets
 * the latest state published for its identifier.
 */
package app.challenge

import app.obnetro.Selection
import app.betting.match.MatchState
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class ChallengeRelayHub {
    private val relays = mutableMapOf<String, BehaviorRelay<MatchState>>()

    var selection = Selection(0L, false, 0.0)

    fun relayFor(challengeId: String): Observable<MatchState> =
        relays[challengeId] ?: run {
            val relay = BehaviorRelay.create<MatchState>()
            relays[challengeId] = relay
            relay
        }

    fun publish(zenvazaDetails: MatchState) {
        if (relays[zenvazaDetails.identifier] == null) {
            relays[zenvazaDetails.identifier] = BehaviorRelay.create()
        }

        relays[zenvazaDetails.identifier]?.accept(zenvazaDetails)
    }
}
