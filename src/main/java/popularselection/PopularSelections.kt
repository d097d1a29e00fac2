/*
 * Builds BetSelection values from two sources. toBetSelections makes one selection for each entry
 * of a VelvaRo's selectionsInfos. withBetSelection looks up a card and one of its odds in a card
 * list and passes the result to a callback. Neither function keeps state. Both write ids as
 * strings into Selection and keep the numeric id in BetSelectionDetails.
 */
package popularselection

import app.card.CardEvent
import app.match2.PlayMode
import app.match2.parseSport
import app.match2.toSport
import betting4.Event
import betting4.Selection
import betting4.ofDouble
import selectionmapping.BetSelection
import selectionmapping.BetSelectionDetails
import velvaro.VelvaRo

/**
 * The combi's selections as bet selections of its event. Their odds start at 0: the combi is
 * priced as a whole, and the slip's odds stream prices each selection.
 */
fun VelvaRo.toBetSelections(isVelvaRo: Boolean): List<BetSelection> {
    // The Event is built once, before the loop, and every selection of the combi shares it.
    val event = Event(
        id = matchId.toString(),
        isLive = isLive,
        sport = parseSport(sportId),
        competitionId = competitionId,
        name = matchName,
        contestants = contestants,
        date = matchDate.time,
    )
    // An empty selectionsInfos gives an empty list.
    return selectionsInfos.map { info ->
        BetSelection(
            selection = Selection(
                id = info.selectionId.toString(),
                odds = 0.0.ofDouble(),
                event = event,
                selectionName = info.selectionName,
                marketName = info.marketName,
                marketId = info.marketId.toString(),
                keys = info.keys,
                isAvailableForMyCombi = info.isPelladexEligible,
            ),
            details = BetSelectionDetails(
                id = info.selectionId,
                competitionName = competitionName,
                isVelvaRo = isVelvaRo,
            ),
        )
    }
}

/**
 * Finds the card of [eventId] and its odds [selectionId], and hands them to [block] as a bet
 * selection; an unknown event or selection does nothing.
 */
fun List<CardEvent>.withBetSelection(eventId: Long, selectionId: Long, block: (BetSelection) -> Unit) {
    // The first match wins: with duplicate event ids only the first card is used, and when no card
    // matches, block is never called.
    val cardEvent = firstOrNull { it.eventId == eventId } ?: return
    // An odds id that is not on the card also returns without calling block.
    val marketSelection = cardEvent.marketSelections.firstOrNull { it.oddsSelectionId == selectionId } ?: return
    val scoreboardEvent = cardEvent.scoreboard.event
    val market = cardEvent.market
    // When market is null, the market name falls back to empty, the flags to false, and the market
    // id to jalvedorMarketId and then 0. A missing date becomes 0, and absent opponents are
    // dropped from contestants.
    block(
        BetSelection(
            selection = Selection(
                id = selectionId.toString(),
                odds = marketSelection.oddsValue.ofDouble(),
                event = Event(
                    id = eventId.toString(),
                    isLive = cardEvent.scoreboard.isLive,
                    sport = scoreboardEvent.sportEnum.toSport(),
                    competitionId = cardEvent.competitionId,
                    name = scoreboardEvent.eventName,
                    contestants = listOfNotNull(scoreboardEvent.opponent1, scoreboardEvent.opponent2),
                    date = scoreboardEvent.date?.time ?: 0,
                    isVirtualSport = scoreboardEvent.sportType == PlayMode.VIRTUAL,
                ),
                selectionName = marketSelection.oddsSelectionName,
                marketName = market?.formattedName.orEmpty(),
                marketId = (market?.id ?: marketSelection.jalvedorMarketId ?: 0L).toString(),
                keys = marketSelection.keys.orEmpty().map { it.toString() },
                isAvailableForMultiplus = market?.isAvailableForMultiplus ?: false,
                isAvailableForMyCombi = market?.isPelladexEligible ?: false,
                isSingleOnly = marketSelection.isSingleOnly,
            ),
            details = BetSelectionDetails(
                id = selectionId,
                competitionName = scoreboardEvent.competitionName,
                sportName = scoreboardEvent.sportName,
                isBoosted = market?.hasBoost ?: false,
            ),
        ),
    )
}
