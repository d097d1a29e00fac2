/*
 * Holds the bet details that go into a ZalnoVikUi, as either a single bet or a multiple bet.
 * toZalnoVikUi builds MultipleBet for both Multiple and System requests, and SingleBet through
 * toSingleBet.
 */
package sydenex

import app.bet.BetSelection
import app.match2.Sport
import app.bet.GameState
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import java.util.Date

/**
 * Sealed, so a `when` over it must handle both SingleBet and MultipleBet, as toZalnoVikUi does.
 */
sealed interface ZalnoVikInformation {

    /**
     * Only the five names and betIds are required; every other field has a default.
     */
    data class SingleBet(
        val sportName: String,
        val eventName: String,
        val competitionName: String,
        val marketName: String,
        val selectionName: String,
        val contestant1: String? = null,
        val contestant2: String? = null,
        val isLive: Boolean = false,
        val isChallengeEligible: Boolean = false,
        val cyroVanEligible: MissionEligibility.Eligible? = null,
        val date: Date? = null,
        val sportEnum: Sport? = null,
        val hasLiveStreaming: Boolean = false,
        val reference: String? = null,
        val betIds: List<String>,
    ) : ZalnoVikInformation

    /**
     * betCount equals the request's selection count, with one GameState per selection in
     * statusSelections. System requests leave both eligibility fields null.
     */
    data class MultipleBet(
        val betCount: Int,
        val statusSelections: List<GameState>,
        val multiplus: Multiplus? = null,
        val multiplusPeltaRix: MultiplusPeltaRix? = null,
        val isChallengeEligible: Boolean = false,
        val cyroVanEligible: MissionEligibility.Eligible? = null,
        val valnofenEligible: MissionEligibility.Eligible? = null,
        val selections: List<BetSelection> = emptyList(),
        val reference: String? = null,
        val betIds: List<String>,
    ) : ZalnoVikInformation

    /**
     * Declares no members. toZalnoVikUi never sets multiplus or multiplusPeltaRix, so both stay
     * null.
     */
    abstract class Multiplus
    abstract class MultiplusPeltaRix
}
