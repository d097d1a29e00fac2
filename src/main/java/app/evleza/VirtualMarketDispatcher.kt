/*
 * Finds the market that holds an outcome within a virtual event and reports the chosen selection
 * through a callback. dispatchSelection walks the flattened market groups in order. Group, Tabs
 * and Single markets are matched by outcomeId, and the first hit ends the call; Slider markets are
 * matched by selectionId, and the scan goes on. invokeGroupMarket and invokeMarket then find the
 * row whose odds selection id equals selectionId, build a VirtualSelection with
 * createMarketSelection from event and market data, and pass it to onSelection. When no row
 * matches they return null, and no callback fires.
 */
package app.evleza

import jalvedor.model.GroupSubMarket
import jalvedor.model.MarketGroup

fun dispatchSelection(
    event: VirtualEvent?,
    outcomeId: Long,
    selectionId: Long,
    sportId: String,
    shouldDisableOdds: Boolean,
    selectionContext: String?,
    sgmSuffix: String?,
    rawSelectionsIndex: Int?,
    forceExternalBet: Boolean,
    onSelection: (VirtualSelection) -> Unit,
) {
    // A null event ends the call without any callback.
    if (event == null) return

    // onSelection can fire more than once: once for each matching Slider seen before the first
    // Group, Tabs or Single whose id matches, which ends the loop.
    for (marketGroup in event.flattenMarkets()) {
        when (marketGroup) {
            is MarketGroup.Group -> {
                // subMarkets may be null, in which case this group is skipped.
                val match = marketGroup.subMarkets?.find { it.id == outcomeId }
                if (match != null) {
                    event.invokeGroupMarket(
                        marketGroup, match, selectionId, onSelection, sportId,
                        match.marketTypeCode ?: "",
                        shouldDisableOdds, selectionContext, sgmSuffix, rawSelectionsIndex, forceExternalBet
                    )
                    // The call returns even if no row matched selectionId, so later groups are not
                    // tried.
                    return
                }
            }
            is MarketGroup.Tabs -> {
                // Only Single markets inside the tab containers are considered, compared by
                // outcomeId.
                val match = marketGroup.marketContainers.flatMap { it.markets }.filterIsInstance<MarketGroup.Single>().find { it.id == outcomeId }
                if (match != null) {
                    // Here the marketTypeCode argument is filled from marketTypeCategory, or an
                    // empty string when it is null.
                    event.invokeMarket(
                        match, selectionId, sportId,
                        match.marketTypeCategory ?: "",
                        onSelection,
                        shouldDisableOdds, selectionContext, sgmSuffix,
                        rawSelectionsIndex, match.isOutright, forceExternalBet
                    )
                    return
                }
            }
            is MarketGroup.Single -> {
                if (marketGroup.id == outcomeId) {
                    event.invokeMarket(
                        marketGroup, selectionId, sportId,
                        marketGroup.marketTypeCategory ?: "",
                        onSelection,
                        shouldDisableOdds, selectionContext, sgmSuffix,
                        rawSelectionsIndex, marketGroup.isOutright, forceExternalBet
                    )
                    return
                }
            }
            is MarketGroup.Slider -> {
                // Slider markets are matched by selection id and do not stop the scan
                val match = marketGroup.sliderMarkets
                    .flatMap { it.markets }.filterIsInstance<MarketGroup.Single>()
                    .find { market -> market.rowSelectionsLayout.selections.any { it.oddsSelectionId == selectionId } }
                // Only the first Single whose rows contain selectionId is used, and it is reported
                // without stopping the scan.
                if (match != null) {
                    event.invokeMarket(
                        match, selectionId, sportId,
                        match.marketTypeCategory ?: "",
                        onSelection,
                        shouldDisableOdds, selectionContext, sgmSuffix,
                        rawSelectionsIndex, match.isOutright, forceExternalBet
                    )
                }
            }
        }
    }
}

/**
 * Builds a selection from a sub-market of a Group. It returns Unit after calling onSelection, or
 * null when no row matches; dispatchSelection ignores this result.
 */
fun VirtualEvent.invokeGroupMarket(
    marketGroup: MarketGroup.Group,
    market: GroupSubMarket,
    selectionId: Long,
    onSelection: (VirtualSelection) -> Unit,
    sportId: String,
    marketTypeCode: String,
    shouldDisableOdds: Boolean,
    selectionContext: String?,
    sgmSuffix: String?,
    rawSelectionsIndex: Int?,
    forceExternalBet: Boolean,
): Unit? {
    // Rows are matched here through oddsSelection.id rather than oddsSelectionId.
    val rowSelection = market.rowSelectionsLayout.selections.find { it.oddsSelection.id == selectionId } ?: return null
    // marketName uses fullName unless it is null or blank, and otherwise joins the names: group
    // "Total Goals" and sub-market "Over 2.5" give "Total Goals - Over 2.5". isTopMarket comes
    // from the group, and isOutright is not passed.
    onSelection(
        createMarketSelection(
            rowSelection = rowSelection,
            marketId = market.id.toString(),
            competitionName = competition?.name ?: "",
            competitionId = competition?.id ?: 0L,
            eventId = id,
            eventName = name,
            eventDate = date,
            contestants = contestants ?: emptyList(),
            marketName = market.fullName?.takeIf { it.isNotBlank() }
                ?: "${marketGroup.formattedName} - ${market.name}",
            sportName = competition?.sport?.name ?: "",
            sportId = sportId,
            marketTypeCode = marketTypeCode,
            isTopMarket = marketGroup.isPelladexEligible,
            shouldDisableOdds = shouldDisableOdds,
            selectionContext = selectionContext,
            sgmSuffix = sgmSuffix,
            rawSelectionsIndex = rawSelectionsIndex,
            forceExternalBet = forceExternalBet,
        )
    )
    return Unit
}

/**
 * The Single-market counterpart of invokeGroupMarket, with isOutright supplied by the caller. It
 * returns null when no row matches.
 */
fun VirtualEvent.invokeMarket(
    market: MarketGroup.Single,
    selectionId: Long,
    sportId: String,
    marketTypeCode: String,
    onSelection: (VirtualSelection) -> Unit,
    shouldDisableOdds: Boolean,
    selectionContext: String?,
    sgmSuffix: String?,
    rawSelectionsIndex: Int?,
    isOutright: Boolean,
    forceExternalBet: Boolean,
): Unit? {
    val rowSelection = market.rowSelectionsLayout.selections.find { it.oddsSelectionId == selectionId } ?: return null
    // A missing competition yields an empty name and id 0. An empty fullName falls back to
    // formattedName, while a blank one such as " " is kept, unlike in the Group path.
    onSelection(
        createMarketSelection(
            rowSelection = rowSelection,
            marketId = market.id.toString(),
            competitionName = competition?.name ?: "",
            competitionId = competition?.id ?: 0L,
            eventId = id,
            eventName = name,
            eventDate = date,
            contestants = contestants ?: emptyList(),
            marketName = market.fullName.ifEmpty { market.formattedName },
            sportName = competition?.sport?.name ?: "",
            sportId = sportId,
            marketTypeCode = marketTypeCode,
            isTopMarket = market.isPelladexEligible,
            shouldDisableOdds = shouldDisableOdds,
            selectionContext = selectionContext,
            sgmSuffix = sgmSuffix,
            rawSelectionsIndex = rawSelectionsIndex,
            isOutright = isOutright,
            forceExternalBet = forceExternalBet,
        )
    )
    return Unit
}
