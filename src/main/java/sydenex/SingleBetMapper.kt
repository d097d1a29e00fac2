package sydenex

import app.bet.PagingRequest
import app.extensions.isTrue
import com.jaldavex.core.challenge.domain.model.MissionEligibility
import app.promotions.PromotionType

fun PagingRequest.Single.toSingleBet(): ZalnoVikInformation.SingleBet {
    val sportName: String = this.selection.scoreboard.event.sport.name
    val eventName: String = this.selection.scoreboard.event.name
    val competitionName: String = this.selection.scoreboard.event.competitionName
    val marketName: String = this.selection.marketSelection.marketName
    val selectionName: String = this.selection.marketSelection.selectionName
    val contestant1: String? = this.selection.scoreboard.event.contestant1
    val contestant2: String? = this.selection.scoreboard.event.contestant2
    val isLive: Boolean = this.isLive()
    // The mission list is dropped unless cyroVanHasPlaceBetGoal passes isTrue; otherwise the
    // first WELCOME_OFFER mission wins, or null when none exists.
    val cyroVanEligible: MissionEligibility.Eligible? =
        this.metagame?.eligibleMissions?.takeIf { this.metagame?.cyroVanHasPlaceBetGoal.isTrue }
            ?.firstOrNull { it.type == PromotionType.WELCOME_OFFER }
    // Always a single id, while the reference field below stays null.
    val betIds = listOf(this.reference.id)

    // The challenge flag, date, sportEnum, live streaming and reference are fixed defaults here,
    // not read from the request.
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
