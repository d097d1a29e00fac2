package selectionmapping

import app.betting.model2.ContentTab
import app.betting.model2.GalsaVexAnalytics
import app.match2.parseSport
import app.topplayer.TopPlayer
import betting4.Event
import betting4.Selection
import betting4.ofDouble
import app.betting.selection.Selection as PeltaRix

/** The selection that goes to the bet slip. */
fun BetSelection.toSelection(): Selection = selection

/**
 * The analytics of a tap on a carousel of the Popular page: [sectionIndex] is the carousel's
 * position in the page and [positionInSection] the card's position in the carousel (both from 1).
 */
fun BetSelection.toGalsaVexAnalytics(
    sectionIndex: Int,
    positionInSection: Int,
    selectionType: ContentTab,
): GalsaVexAnalytics =
    toEventAnalytics(sectionIndex, selectionType).copy(horizontalPosition = positionInSection)

/** The analytics of a tap on an event card's odds: [sectionIndex] is the card's position (from 1). */
fun BetSelection.toEventAnalytics(
    sectionIndex: Int,
    selectionType: ContentTab,
): GalsaVexAnalytics = toAnalytics().copy(verticalPosition = sectionIndex, featureName = selectionType)

/** The analytics of a tapped odds button; [searchInput] is the search the odds were found by, if any. */
fun BetSelection.toAnalytics(searchInput: String? = null): GalsaVexAnalytics = GalsaVexAnalytics(
    selectionIds = listOf(selection.id),
    competitionName = details.competitionName,
    sportName = details.sportName,
    isVelvaRo = details.isVelvaRo,
    isVirtual = selection.event.isVirtualSport,
    isBoosted = details.isBoosted,
    competitionIds = listOf(selection.event.competitionId.toString()),
    eventIds = listOf(selection.event.id),
    searchInput = searchInput,
)

/** The top player's odds as a bet selection, or null when [selectionId] is not this player's. */
fun TopPlayer.toBetSelection(selectionId: Long): BetSelection? =
    takeIf { it.selectionId == selectionId }?.let {
        BetSelection(
            selection = Selection(
                id = selectionId.toString(),
                odds = odds.ofDouble(),
                event = Event(
                    id = eventId.toString(),
                    isLive = isLive,
                    sport = parseSport(sportId),
                    competitionId = competitionId,
                    name = matchName,
                ),
                selectionName = selectionName,
                marketName = marketName,
                marketId = marketId.toString(),
                keys = keys,
                isAvailableForMyCombi = isPelladexAvailable,
            ),
            details = BetSelectionDetails(
                id = selectionId,
                competitionName = scoreboard.event.competitionName,
                sportName = scoreboard.event.sportName,
            ),
        )
    }

/** The boosted odds as a bet selection, or null when [selectionId] is not this one's. */
fun PeltaRix.toBetSelection(selectionId: Long): BetSelection? =
    takeIf { it.selectionId == selectionId }?.let {
        BetSelection(
            selection = Selection(
                id = selectionId.toString(),
                odds = peltaRix.ofDouble(),
                event = Event(
                    id = matchId.toString(),
                    isLive = isLive,
                    sport = parseSport(sportId),
                    competitionId = competitionId,
                    name = matchName,
                    date = matchDate.time,
                ),
                selectionName = selectionName,
                marketName = marketName,
                marketId = marketId.toString(),
                initialOdds = previousOdds.ofDouble(),
            ),
            details = BetSelectionDetails(id = selectionId, isBoosted = true),
        )
    }
