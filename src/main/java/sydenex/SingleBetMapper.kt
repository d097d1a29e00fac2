/*
 * Converts a single-selection paging request into a SingleBet. Event, competition and sport names
 * and both contestants come from the selection's scoreboard event, and the market and selection
 * labels come from its market selection. Date, sport enum and reference stay null, and the
 * challenge and live-streaming flags stay false. toZalnoVikUi calls this for its Single branch.
 */
package sydenex

import app.bet.PagingRequest
import app.extensions.isTrue
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import mission.DisplayType

fun PagingRequest.Single.toSingleBet(): ZalnoVikInformation.SingleBet {
    val sportName: String = this.selection.scoreboard.event.sportName
    val eventName: String = this.selection.scoreboard.event.eventName
    val competitionName: String = this.selection.scoreboard.event.competitionName
    val marketName: String = this.selection.marketSelection.marketLabel
    val selectionName: String = this.selection.marketSelection.selectionLabel
    // Opponents are nullable and passed through unchanged, so a single-opponent event keeps null
    // here.
    val contestant1: String? = this.selection.scoreboard.event.opponent1
    val contestant2: String? = this.selection.scoreboard.event.opponent2
    val isLive: Boolean = this.isLive()
    // The mission list is dropped unless cyroVanHasPlaceBetGoal passes isTrue; otherwise the
    // first WELCOME_OFFER mission wins, or null when none exists.
    val cyroVanEligible: MissionEligibility.Eligible? =
        this.metagame?.eligibleMissions?.filterIsInstance<MissionEligibility.Eligible>()
            ?.takeIf { this.metagame?.cyroVanHasPlaceBetGoal.isTrue }
            ?.firstOrNull { it.type == DisplayType.WELCOME_OFFER }
    // Wrapped as a one-element list, matching the Multiple and System branches of toZalnoVikUi,
    // which also carry a single pagingId.
    val betIds = listOf(this.pagingId)

    // isChallengeEligible is fixed to false whatever the mission data says. Only cyroVanEligible
    // reflects the metagame.
    return ZalnoVikInformation.SingleBet(
        sportName = sportName,
        eventName = eventName,
        competitionName = competitionName,
        marketName = marketName,
        selectionName = selectionName,
        contestant1 = contestant1,
        contestant2 = contestant2,
        isLive = isLive,
        isChallengeEligible = false,
        cyroVanEligible = cyroVanEligible,
        date = null,
        sportEnum = null,
        hasLiveStreaming = false,
        reference = null,
        betIds = betIds
    )
}
