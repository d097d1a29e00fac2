package app.evleza

import app.match2.parseSport
import app.betting.model2.GalsaVexAnalytics
import betting4.Event
import betting4.Selection
import betting4.ofDouble
import contestant.Contestant
import jalvedor.model.MarketSelection
import java.util.Date

/**
 * One odds button of a virtual event's market, as the bet slip takes it: the selection and the
 * analytics of the tap.
 */
data class VirtualSelection(
    val selection: Selection,
    val analytics: GalsaVexAnalytics,
) {
    fun toSelection(): Selection = selection

    fun toAnalytics(): GalsaVexAnalytics = analytics
}

/**
 * The selection of [rowSelection] in the market [marketId] of a virtual event. The market id of
 * the selection itself wins when it has one. [selectionContext] is the category, [sgmSuffix] the
 * sub-category and [rawSelectionsIndex] its position, as the analytics send them;
 * [forceExternalBet] marks a virtual sport.
 */
fun createMarketSelection(
    rowSelection: MarketSelection,
    marketId: String,
    competitionName: String,
    competitionId: Long,
    eventId: Long,
    eventName: String,
    eventDate: Date,
    contestants: List<Any>,
    marketName: String,
    sportName: String,
    sportId: String,
    marketTypeCode: String,
    isTopMarket: Boolean,
    shouldDisableOdds: Boolean,
    selectionContext: String?,
    sgmSuffix: String?,
    rawSelectionsIndex: Int?,
    isOutright: Boolean = false,
    forceExternalBet: Boolean,
): VirtualSelection {
    val selection = Selection(
        id = rowSelection.oddsSelectionId.toString(),
        odds = rowSelection.oddsValue.ofDouble(),
        event = Event(
            id = eventId.toString(),
            isLive = rowSelection.isOddsLive,
            sport = parseSport(sportId),
            competitionId = competitionId,
            name = eventName,
            contestants = contestants.filterIsInstance<Contestant>().map { it.name },
            date = eventDate.time,
            isVirtualSport = forceExternalBet,
        ),
        selectionName = rowSelection.oddsSelectionName,
        marketName = marketName,
        marketId = rowSelection.jalvedorMarketId?.toString() ?: marketId,
        keys = rowSelection.keys.orEmpty().map { it.toString() },
        isOutright = isOutright,
        isAvailableForMyCombi = isTopMarket,
        isSingleOnly = rowSelection.isSingleOnly,
    )
    return VirtualSelection(
        selection = selection,
        analytics = GalsaVexAnalytics(
            selectionIds = listOf(selection.id),
            competitionName = competitionName,
            sportName = sportName,
            isVirtual = forceExternalBet,
            marketTypeCode = marketTypeCode,
            subCategoryIndex = rawSelectionsIndex,
            categoryId = selectionContext,
            subCategoryId = sgmSuffix,
            competitionIds = listOf(competitionId.toString()),
            eventIds = listOf(selection.event.id),
            sportIds = listOf(sportId),
        ),
    )
}
