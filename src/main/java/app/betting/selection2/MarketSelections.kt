/*
 * Turns one selection id inside a PellaDex event into cart entries, handed back only through a
 * callback. forEachCartSelection is the entry point. Single markets go straight to
 * emitMarketSelection. Group markets are first narrowed to the sub-markets that hold the
 * selection, and each match goes through emitSubMarketSelection. Both emitters copy event,
 * competition and sport details into buildBetItem, which builds a Selection and wraps it in
 * CartSelectionData.
 */
package app.betting.selection2

import app.obnetro.Selection
import app.obnetro.SelectionStatus
import app.betting.model3.BettingAnalytics
import app.match2.parseLegacySport
import belvevel.PellaDexAvailability
import belvevel.PellaDexEvent
import belvevel.PellaDexMarket
import belvevel.PellaDexSelection
import belvevel.forEachSelection
import cart.CartSelectionData
import contestant.Contestant
import java.util.Date

/**
 * A null event emits nothing. Otherwise the callback can fire any number of times: once per single
 * market and once per matching sub-market of a group.
 */
fun PellaDexEvent?.forEachCartSelection(selectionId: Long, callback: (CartSelectionData) -> Unit) {
    if (this != null) {
        // A group whose subMarkets list is null is skipped by the safe call and emits nothing.
        forEachSelection(selectionId) { market, selection ->
            when (market) {
                is PellaDexMarket.Group -> market.subMarkets?.forEachSubMarket(selectionId) { subMarket ->
                    emitSubMarketSelection(market, subMarket, selection, callback)
                }
                is PellaDexMarket.Single -> emitMarketSelection(market, selection, callback)
            }
        }
    }
}

/**
 * The market name joins the group's formatted name and the sub-market's name with " - ", for
 * example "Total Goals - 1st Half".
 */
fun PellaDexEvent.emitSubMarketSelection(
    market: PellaDexMarket.Group,
    subMarket: PellaDexMarket.Single,
    selection: PellaDexSelection.Single,
    callback: (CartSelectionData) -> Unit,
) {
    // computedOdds falls back to 0.0 when odds is null, so it is never null here. marketId comes
    // from the selection, not from either market.
    callback(
        selection.buildBetItem(
            competitionName = competition.name,
            competitionId = competition.id,
            eventId = id,
            eventName = name,
            eventDate = date,
            contestants = contestants,
            marketName = "${market.formattedName} - ${subMarket.name}",
            sportId = competition.sport.legacySport.id,
            sportName = competition.sport.name,
            isLive = isLive,
            computedOdds = odds ?: 0.0,
            marketId = selection.marketId.toString(),
        ),
    )
}

/**
 * Works the same as the sub-market variant but uses the single market's own name unchanged.
 */
fun PellaDexEvent.emitMarketSelection(
    market: PellaDexMarket.Single,
    selection: PellaDexSelection.Single,
    callback: (CartSelectionData) -> Unit,
) {
    callback(
        selection.buildBetItem(
            competitionName = competition.name,
            competitionId = competition.id,
            eventId = id,
            eventName = name,
            eventDate = date,
            contestants = contestants,
            marketName = market.name,
            sportId = competition.sport.legacySport.id,
            sportName = competition.sport.name,
            isLive = isLive,
            computedOdds = odds ?: 0.0,
            marketId = selection.marketId.toString(),
        ),
    )
}

/**
 * Null entries are skipped. The callback runs once for each sub-market that holds a Single
 * selection with the given id.
 */
fun List<PellaDexMarket.Single?>.forEachSubMarket(
    selectionId: Long,
    callback: (market: PellaDexMarket.Single) -> Unit,
) = forEach { market ->
    if (market != null) {
        // Takes the first Single selection whose id matches. If there is none, the let block is
        // skipped and this sub-market emits nothing.
        market.selectionIds()
            .firstOrNull { it is PellaDexSelection.Single && it.id == selectionId }
            ?.let { selection ->
                if (market.selectionsGroups.map { it.selections }.flatten().contains(selection)) callback(market)
            }
    }
}

/**
 * Returns the selection objects themselves, not ids, flattened across all groups in group order.
 */
fun PellaDexMarket.Single.selectionIds() =
    selectionsGroups.flatMap { it.selections }

/**
 * Unlike selectionIds, this keeps one list per group instead of flattening.
 */
fun PellaDexMarket.Single.groupedSelections() =
    selectionsGroups.map { it.selections }

/**
 * The when has no else branch, so a new availability case will not compile until it is mapped
 * here.
 */
fun PellaDexAvailability.toAvailability(): SelectionStatus = when (this) {
    PellaDexAvailability.Available -> SelectionStatus.VALID
    PellaDexAvailability.Suspended -> SelectionStatus.SUSPENDED
    // NotAvailable gets no status of its own and maps to NONE.
    PellaDexAvailability.NotAvailable -> SelectionStatus.NONE
}

/**
 * sportId is turned into the sport enum by parseLegacySport. marketTypeCode is the only value
 * passed into analytics. source and searchInput default to null.
 */
fun PellaDexSelection.Single.buildBetItem(
    competitionName: String,
    eventId: Long,
    eventName: String,
    eventDate: Date,
    contestants: List<Contestant>,
    marketName: String,
    sportId: String,
    source: String? = null,
    searchInput: String? = null,
    marketTypeCode: String? = null,
    computedOdds: Double,
    isLive: Boolean,
    competitionId: Long,
    sportName: String,
    marketId: String,
): CartSelectionData {
    // Every selection built here is flagged as from an edited bet and eligible for pelladex.
    // Contestants keep only their names.
    val result = Selection(
        id = id,
        isLive = isLive,
        odds = odds,
        status = status.toAvailability(),
        keys = keys,
        sportEnum = parseLegacySport(sportId),
        name = name,
        matchId = eventId,
        competitionName = competitionName,
        competitionId = competitionId,
        sportName = sportName,
        matchName = eventName,
        matchDate = eventDate,
        marketName = marketName,
        marketId = marketId,
        computedOdds = computedOdds,
        isFromEditedBet = true,
        isEligibleForPelladex = true,
        contestants = contestants.map { it.name },
        analytics = BettingAnalytics(
            marketTypeCode = marketTypeCode,
        ),
    )
    // source and searchInput go onto the wrapper only, never onto the Selection.
    return CartSelectionData(
        selection = result,
        source = source,
        searchInput = searchInput,
    )
}
