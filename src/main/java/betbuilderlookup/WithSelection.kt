/*
 * Turns one selection id into a flat PellaDexSelectionInfo that carries the selection's own
 * fields, the resolved market name and type code, and event, competition and sport details. The
 * event's markets are scanned in list order, and the first hit ends the function, so the callback
 * runs once at most.
 */
package betbuilderlookup

import belvevel.PellaDexAvailability
import belvevel.PellaDexEvent
import belvevel.PellaDexMarket
import belvevel.findSelection
import betbuilderselection.PellaDexSelectionInfo
import betting4.SelectionStatus

/**
 * Calls [block] with the selection of [event] that has [selectionId], taken from the first market
 * holding it; nothing happens when no market holds it. In a group market the selection's market
 * is the sub-market holding it, named after the group and the sub-market.
 */
fun withSelection(event: PellaDexEvent, selectionId: Long, block: (PellaDexSelectionInfo) -> Unit) {
    // Markets without the id are skipped by continue, so a miss in every market leaves the
    // callback uncalled.
    for (market in event.markets) {
        val selection = market.findSelection(selectionId) ?: continue
        // The group's match is narrowed to the sub-market that holds the id. first() throws
        // NoSuchElementException if none does, and a null subMarkets list counts as empty.
        val subMarket = when (market) {
            is PellaDexMarket.Group -> market.subMarkets.orEmpty().first { it.findSelection(selectionId) != null }
            is PellaDexMarket.Single -> market
        }
        // Example: a group whose formattedName is "Goals" with a sub-market named "Over 2.5" gives
        // "Goals - Over 2.5", while a single market keeps its own name.
        val marketName = when (market) {
            is PellaDexMarket.Group -> "${market.formattedName} - ${subMarket.name}"
            is PellaDexMarket.Single -> market.name
        }
        // marketTypeCode is taken from the resolved sub-market, while marketId is taken from the
        // selection.
        block(
            PellaDexSelectionInfo(
                PellaDexSelectionInfo.Details(
                    id = selection.id,
                    odds = selection.odds,
                    status = when (selection.status) {
                        // The when has no else branch, so a new PellaDexAvailability constant will
                        // not compile until it is mapped here.
                        PellaDexAvailability.Available -> SelectionStatus.VALID
                        PellaDexAvailability.Suspended -> SelectionStatus.SUSPENDED
                        PellaDexAvailability.NotAvailable -> SelectionStatus.NONE
                    },
                    keys = selection.keys,
                    name = selection.name,
                    marketId = selection.marketId,
                    marketName = marketName,
                    marketTypeCode = subMarket.marketTypeCode,
                    eventId = event.id,
                    eventName = event.name,
                    isLive = event.isLive,
                    date = event.date,
                    contestants = event.contestants.map { it.name },
                    competitionId = event.competition.id,
                    competitionName = event.competition.name,
                    sport = event.competition.sport.sportEnum,
                    sportName = event.competition.sport.name,
                ),
            ),
        )
        // Returning here means an id found in several markets is reported from the first one only.
        return
    }
}
