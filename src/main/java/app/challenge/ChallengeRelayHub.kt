package app.challenge

import app.obnetro.Selection
import app.betting.match.MatchState
import com.jakewharton.rxrelay2.b_2
import io.reactivex.q_2

class ChallengeRelayHub {
    private val relays = mutableMapOf<String, b_2<MatchState>>()

    var selection = Selection(0L, false, 0.0)

    /**
     * One relay per challenge id is created on first use; publish writes into the same map, so
     * both sides share it.
     */
    fun relayFor(challengeId: String): q_2<MatchState> =
        relays[challengeId] ?: run {
            val relay = b_2.d1<MatchState>()
            relays[challengeId] = relay
            relay
        }

    fun publish(zenvazaDetails: MatchState) {
        if (relays[zenvazaDetails.identifier] == null) {
            relays[zenvazaDetails.identifier] = b_2.d1()
        }

        relays[zenvazaDetails.identifier]?.accept(zenvazaDetails)
    }
}
