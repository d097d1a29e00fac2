/*
 * Turns betting models (market selections, velvaro selections, top players, virtual sport items)
 * into CartSelectionData, then turns cart data into placed-bet selections and analytics view
 * models. The lookup functions notifySelectedOutcome, emitCalsaLor and emitHeaderMarket find an
 * outcome by id in an EventDomain or a market list. They fill in event-level fields and hand the
 * result to a callback. emitMarket and emitGroupMarket build each entry through
 * createMarketSelection. Status is mapped twice: TicketStatus becomes SelectionStatus on the way
 * into the cart, and SelectionStatus becomes the betting status in toPlacedBet. When the event,
 * market or outcome is missing, the callback is not called and nothing signals it.
 */
package app.jalvedor.mapping

import app.event.EventDomain
import app.event.flattenMarkets
import jalvedor.model.GroupSubMarket
import jalvedor.model.MarketGroup
import jalvedor.model.MarketSelection
import jalvedor.model.TicketStatus
import jalvedor.model.fromCode
import app.betting.model3.BettingAnalytics
import app.betting.model2.CalsaLorLevel as HotBetType
import app.obnetro.Selection
import app.obnetro.SelectionStatus
import cart.CartSelectionData
import app.competition2.CompetitionInfo
import contestant.Contestant
import extensions.orZero
import betting4.Event
import betting4.ofDouble
import betting4.Selection as BettingSelection
import betting4.SelectionStatus as BettingSelectionStatus
import app.match2.SportMapper
import velvaro.VelvaRoSelection
import app.topplayer.TopPlayer
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.ContentTab
import app.betting.model2.CalsaLorLevel
import virtualsport.SelectionItem
import java.util.Date

/**
 * Builds a bare cart entry for the given market and event from the receiver, using positional
 * arguments of createMarketSelection. Names are blank, competitionId is 0, the event date is epoch
 * 0, sportId is "0", there are no contestants and the analytics fields keep their defaults, so
 * pelladex eligibility is false. If the receiver has a jalvedorMarketId, that id replaces the
 * marketId argument in the result.
 */
fun MarketSelection.createPlaceholder(
    marketId: Long,
    eventId: Long,
) = this.createMarketSelection(
    marketId.toString(),
    "",
    0L,
    eventId,
    "",
    Date(0L),
    emptyList(),
    "",
    "",
    "0",
)

/**
 * The selection id comes from the matchId argument, while the receiver's eventId fills the
 * selection's matchId. Status is always VALID whatever the item holds. The entry is always flagged
 * as virtual sport and multiplus-available, and the Long market id is turned into a string.
 */
fun SelectionItem.toEventItem(
    matchId: Long,
): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = matchId,
        isLive = isLive,
        odds = odds,
        status = SelectionStatus.VALID,
        sportEnum = SportMapper.parseLegacySport(sportId),
        competitionId = competitionId,
        marketId = marketId.toString(),
        matchId = eventId,
        name = selectionName,
        marketName = marketName,
        matchName = matchName,
        matchDate = matchDate,
        isVirtualSport = true,
        isAvailableForMultiplus = true,
    ),
)

/**
 * The scoreBoard value is stored as the analytics market type code, not as the cart scoreboard.
 * The isCastTicket flag marks the selection as top-my-combi. These selections are always
 * pelladex eligible.
 */
fun VelvaRoSelection.createVelvaRoSelection(
    odd: Double,
    competitionName: String,
    competitionId: Long,
    eventId: Long,
    eventName: String,
    eventDate: Date,
    contestants: List<Contestant>,
    marketName: String,
    sportName: String = "",
    sportId: String,
    marketId: String,
    city: String? = null,
    stadium: String? = null,
    scoreBoard: String? = null,
    calsaLor: HotBetType = HotBetType.NONE,
    isCastTicket: Boolean = false,
): CartSelectionData = CartSelectionData(
    selection = Selection(
        id = selectionId,
        isLive = isLive,
        odds = odd,
        name = selectionName,
        sportEnum = SportMapper.parseLegacySport(sportId),
        contestants = contestants.map { it.name },
        keys = this.keys,
        status = this.status.fromCode().toDomainStatus(),
        competitionId = competitionId,
        competitionName = competitionName,
        sportName = sportName,
        matchId = eventId,
        matchName = eventName,
        matchDate = eventDate,
        marketName = marketName,
        marketId = marketId,
        isEligibleForPelladex = true,
        analytics = BettingAnalytics(isVelvaRo = isCastTicket, calsaLor = calsaLor, marketTypeCode = scoreBoard),
    ),
)

/**
 * The when has no else branch, so a new TicketStatus value must be added here before this
 * compiles. createVelvaRoSelection and createContestSelection reach it by turning their raw status
 * code into a TicketStatus with fromCode first.
 */
fun TicketStatus.toDomainStatus(): SelectionStatus =
    when (this) {
        TicketStatus.VALID -> SelectionStatus.VALID
        // CLOSED and INVISIBLE both become ENDED, so the difference between them is lost in the
        // cart, and toBetStatus later sends both out as CLOSED.
        TicketStatus.CLOSED, TicketStatus.INVISIBLE -> SelectionStatus.ENDED
        TicketStatus.SUSPENDED -> SelectionStatus.SUSPENDED
        TicketStatus.NONE -> SelectionStatus.NONE
    }

/**
 * The rank argument becomes the selection id. Pelladex eligibility follows the player's
 * isPelladexAvailable, and the market id is turned into a string. No competition name, sport name
 * or contestants are set.
 */
fun TopPlayer.createContestSelection(
    selectionRank: Long,
): CartSelectionData = CartSelectionData(
    selection = Selection(
        isLive = isLive,
        odds = odds,
        status = this.status.fromCode().toDomainStatus(),
        sportEnum = SportMapper.parseLegacySport(sportId),
        id = selectionRank,
        competitionId = competitionId,
        matchId = eventId,
        name = selectionName,
        marketId = marketId.toString(),
        marketName = marketName,
        matchName = matchName,
        // Falls back to the current date when the scoreboard has no date
        matchDate = scoreboard.event.date ?: Date(),
        isEligibleForPelladex = this.isPelladexAvailable,
        keys = keys,
    ),
)

/**
 * A cart entry is pelladex eligible only when isFromGroupMarket is true. When jalvedorMarketId is
 * null, the given marketId is what reaches the cart.
 */
fun MarketSelection.createMarketSelection(
    marketId: String,
    competitionName: String,
    competitionId: Long,
    eventId: Long,
    eventName: String,
    eventDate: Date,
    contestants: List<Contestant>,
    marketName: String,
    sportName: String = "",
    sportId: String,
    city: String? = null,
    stadium: String? = null,
    marketTypeCode: String? = null,
    calsaLor: HotBetType = HotBetType.NONE,
    scoreBoard: String? = null,
    isFromGroupMarket: Boolean = false,
    isFromSlider: Boolean = false,
    categoryId: String? = null,
    subCategoryId: String? = null,
    subCategoryIndex: Int? = null,
    isRegularMarket: Boolean = false,
    isSuggestedBet: Boolean = false,
): CartSelectionData =
    CartSelectionData(
        selection = Selection(
            id = oddsSelectionId,
            isLive = isOddsLive,
            odds = oddsValue,
            name = jalvedorName,
            sportEnum = SportMapper.parseLegacySport(sportId),
            contestants = contestants.map { it.name },
            keys = keys?.filterNotNull(),
            status = status.toDomainStatus(),
            // The jalvedor market id wins over the given market id when present
            marketId = jalvedorMarketId?.toString() ?: marketId,
            analytics = BettingAnalytics(
                calsaLor = calsaLor,
                marketTypeCode = marketTypeCode,
                subCategoryIndex = subCategoryIndex,
                categoryId = categoryId,
                subCategoryId = subCategoryId,
                isSuggestedBet = isSuggestedBet,
            ),
            competitionId = competitionId,
            competitionName = competitionName,
            sportName = sportName,
            matchId = eventId,
            matchName = eventName,
            matchDate = eventDate,
            marketName = marketName,
            isEligibleForPelladex = isFromGroupMarket,
        ),
    )

/**
 * Turns a cart entry into the bet-placement model. Numeric ids become strings, odds go through
 * ofDouble, and the match date becomes epoch milliseconds via Date.time. Null keys become an empty
 * list, pelladex eligibility is passed on as isAvailableForMyCombi, and the status goes through
 * toBetStatus.
 */
fun CartSelectionData.toPlacedBet(): BettingSelection =
    BettingSelection(
        id = this.selection.id.toString(),
        odds = this.selection.odds.ofDouble(),
        event = Event(
            id = selection.matchId.toString(),
            isLive = selection.isLive,
            sport = SportMapper.toSport(selection.sportEnum),
            competitionId = selection.competitionId,
            name = selection.matchName,
            contestants = selection.contestants.map { it.toString() },
            date = selection.matchDate.time,
            isVirtualSport = selection.isVirtualSport,
        ),
        selectionName = selection.name,
        marketName = selection.marketName,
        isOutright = selection.isOutright,
        keys = selection.keys.orEmpty().map { it.toString() },
        status = selection.status.toBetStatus(),
        marketId = selection.marketId,
        isAvailableForMultiplus = selection.isAvailableForMultiplus,
        isAvailableForMyCombi = selection.isEligibleForPelladex,
    )

/**
 * The when below has no else branch, so a new HotBetType must be mapped to a CalsaLorLevel before
 * this compiles.
 */
fun CartSelectionData.toViewModel(
    verticalPosition: Int? = null,
    horizontalPosition: Int? = null,
    selectedTab: ContentTab? = null,
) = GalsaVexAnalytics(
    selectionIds = listOf(selection.id.toString()),
    competitionName = selection.competitionName,
    sportName = this.selection.sportName,
    isCytaTor = this.selection.analytics.isVelvaRo,
    calsaLor = when (this.selection.analytics.calsaLor) {
        // HotBetType is imported as an alias of CalsaLorLevel, so each branch returns the same
        // constant it matched.
        HotBetType.NONE -> CalsaLorLevel.NONE
        HotBetType.HOT_BET -> CalsaLorLevel.HOT_BET
        HotBetType.HOTTEST_HOT_BET -> CalsaLorLevel.HOTTEST_HOT_BET
    },
    marketTypeCode = this.selection.analytics.marketTypeCode,
    subCategoryIndex = this.selection.analytics.subCategoryIndex,
    categoryId = this.selection.analytics.categoryId,
    subCategoryId = this.selection.analytics.subCategoryId,
    isVirtual = selection.isVirtualSport,
    verticalPosition = verticalPosition,
    horizontalPosition = horizontalPosition,
    featureName = selectedTab,
)

/**
 * Maps the cart status back to the status of the bet-placement model; it is used only by
 * toPlacedBet.
 */
private fun SelectionStatus.toBetStatus() =
    when (this) {
        SelectionStatus.VALID -> BettingSelectionStatus.VALID
        SelectionStatus.SUSPENDED -> BettingSelectionStatus.SUSPENDED
        // ENDED becomes CLOSED, so a selection that entered the cart as INVISIBLE is placed as
        // CLOSED.
        SelectionStatus.ENDED -> BettingSelectionStatus.CLOSED
        SelectionStatus.NONE -> BettingSelectionStatus.NONE
    }

/**
 * Looks up the selected outcome in the event's markets and calls the callback with an object
 * containing all the data from the matching MarketSelection.
 */
fun notifySelectedOutcome(
    eventDomain: EventDomain?,
    marketId: Long,
    outcomeId: Long,
    sportId: String,
    fromSlider: Boolean,
    categoryId: String?,
    subCategoryId: String?,
    subCategoryIndex: Int?,
    callback: (CartSelectionData) -> Unit,
) {
    // A null event ends the lookup without calling the callback.
    if (eventDomain == null) {
        return
    }

    // If flattening gives null, the lookup ends silently as well.
    val marketList = eventDomain.flattenMarkets() ?: return

    // Markets are checked in list order. The first Group, Tabs or Single match emits once and
    // returns, while Slider matches do not stop the loop.
    for (market in marketList) {
        when (market) {
            is MarketGroup.Group -> {
                // Only the group's sub-markets are compared with marketId; the group itself is
                // never matched by id.
                market.subMarkets?.find { it.id == marketId }?.let {
                    // Group sub-markets supply marketTypeCode, while the Single paths below use
                    // marketTypeCategory; a null value becomes an empty string in both cases.
                    eventDomain.emitGroupMarket(
                        group = market,
                        market = it,
                        selectionId = outcomeId,
                        callback = callback,
                        sportId = sportId,
                        marketTypeCode = it.marketTypeCode ?: "",
                        fromSlider = fromSlider,
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        subCategoryIndex = subCategoryIndex,
                    )
                    // This return runs whenever a sub-market id matched, even if emitGroupMarket
                    // did not find the outcome and returned null. So a matching market without the
                    // outcome ends the whole search with no callback.
                    return
                }
            }

            is MarketGroup.Tabs -> {
                // Every container of the tabs is searched, but only Single markets are kept;
                // groups or sliders inside tabs are not searched.
                market.marketContainers.flatMap { it.markets }.filterIsInstance<MarketGroup.Single>().find { it.id == marketId }?.let {
                    eventDomain.emitMarket(
                        market = it,
                        selectionId = outcomeId,
                        sportId = sportId,
                        marketTypeCode = it.marketTypeCategory ?: "",
                        callback = callback,
                        fromSlider = fromSlider,
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        subCategoryIndex = subCategoryIndex,
                    )
                    // As in the group case, the search ends here once the market id matched,
                    // whether or not the outcome was found.
                    return
                }
            }

            is MarketGroup.Single -> {
                if (market.id == marketId) {
                    eventDomain.emitMarket(
                        market = market,
                        selectionId = outcomeId,
                        sportId = sportId,
                        marketTypeCode = market.marketTypeCategory ?: "",
                        callback = callback,
                        fromSlider = fromSlider,
                        categoryId = categoryId,
                        subCategoryId = subCategoryId,
                        subCategoryIndex = subCategoryIndex,
                    )
                    // Ends the search even when emitMarket returned null because the outcome is
                    // not in this market.
                    return
                }
            }

            is MarketGroup.Slider -> {
                // Slider markets are matched by the outcome they contain; the search goes on afterwards
                market.sliderMarkets.flatMap { it.markets }.filterIsInstance<MarketGroup.Single>()
                    .find { sliderMarket ->
                        sliderMarket.rowSelectionsLayout.selections.map { it.oddsSelectionId }.contains(outcomeId)
                    }
                    ?.let {
                        // With no return after this call, the callback can fire more than once.
                        // For example, if a slider holds outcome 7 and a later Single has the
                        // requested marketId and also holds 7, both emit. emitMarket always finds
                        // the outcome here, because the slider market was chosen by that same
                        // oddsSelectionId.
                        eventDomain.emitMarket(
                            market = it,
                            selectionId = outcomeId,
                            sportId = sportId,
                            marketTypeCode = it.marketTypeCategory ?: "",
                            callback = callback,
                            fromSlider = fromSlider,
                            categoryId = categoryId,
                            subCategoryId = subCategoryId,
                            subCategoryIndex = subCategoryIndex,
                        )
                    }
            }
        }
    }
}

/**
 * Returns null when the outcome is not in the sub-market, and otherwise the Unit result of the
 * callback; notifySelectedOutcome ignores this value.
 */
fun EventDomain.emitGroupMarket(
    group: MarketGroup.Group,
    market: GroupSubMarket,
    selectionId: Long,
    callback: (CartSelectionData) -> Unit,
    sportId: String,
    marketTypeCode: String,
    fromSlider: Boolean,
    categoryId: String?,
    subCategoryId: String?,
    subCategoryIndex: Int?,
): Unit? {
    // Outcomes here are matched on the nested oddsSelection.id, while Single markets match on
    // oddsSelectionId.
    val selection =
        market.rowSelectionsLayout.selections.find { it.oddsSelection.id == selectionId } ?: return null
    val marketId = market.id.toString()
    // The market name is fullName unless it is null or blank; otherwise it is the group's
    // formattedName and the sub-market name joined by " - ". For example, fullName " " with group
    // "Goals" and market "Over 2.5" gives "Goals - Over 2.5". Pelladex eligibility follows the
    // group, not the sub-market.
    val selectionData =
        selection.createMarketSelection(
            marketId = marketId,
            competitionName = eventCompetition?.name ?: "",
            competitionId = matchHeaderDomain.competitionId,
            eventId = eventId,
            eventName = eventName,
            eventDate = date,
            contestants = contestants ?: emptyList(),
            marketName = market.fullName?.takeIf { !it.isBlank() }
                ?: "${group.formattedName} - ${market.name}",
            sportName = eventCompetition?.sport?.name ?: "",
            sportId = sportId,
            marketTypeCode = marketTypeCode,
            isFromGroupMarket = group.isPelladexEligible,
            isFromSlider = fromSlider,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            subCategoryIndex = subCategoryIndex,
        )
    // Returning the callback's result makes the value non-null, which tells a successful emit
    // apart from a missing outcome.
    return callback(selectionData)
}

/**
 * Emits the outcome from the first hot market that contains it, flagged HOT_BET. No market type,
 * category or slider data is set, and pelladex eligibility stays false.
 */
fun emitCalsaLor(
    eventDomain: EventDomain?,
    outcomeId: Long,
    sportId: String,
    callback: (CartSelectionData) -> Unit,
) {
    // A null event ends without a callback, the same as in notifySelectedOutcome.
    if (eventDomain == null) {
        return
    }
    val alriNor = eventDomain.hotMarkets
    // If no hot market holds the outcome, the function returns without calling the callback.
    val hotMarket = alriNor.find { h -> h.selections.any { it.oddsSelectionId == outcomeId } } ?: return

    // This first cannot throw, because the find above already showed that hotMarket holds a
    // selection with this id.
    val selection = hotMarket.selections.first { it.oddsSelectionId == outcomeId }
    // A null jalvedorMarketId becomes "0". In createMarketSelection the same null jalvedorMarketId
    // lets this "0" through as the cart market id.
    val marketId = selection.jalvedorMarketId.orZero().toString()
    // The hot market's own name is used as the market name; it is not combined with any group
    // name.
    val selectionData =
        selection.createMarketSelection(
            marketId = marketId,
            competitionName = eventDomain.eventCompetition?.name ?: "",
            competitionId = eventDomain.matchHeaderDomain.competitionId,
            eventId = eventDomain.eventId,
            eventName = eventDomain.eventName,
            eventDate = eventDomain.date,
            contestants = eventDomain.contestants ?: emptyList(),
            marketName = hotMarket.name,
            sportName = eventDomain.eventCompetition?.sport?.name ?: "",
            sportId = sportId,
            calsaLor = HotBetType.HOT_BET,
        )
    callback(selectionData)
}

/**
 * Works like emitGroupMarket but for a Single market, and returns null when the outcome is
 * missing.
 */
fun EventDomain.emitMarket(
    market: MarketGroup.Single,
    selectionId: Long,
    sportId: String,
    marketTypeCode: String,
    callback: (CartSelectionData) -> Unit,
    fromSlider: Boolean,
    categoryId: String?,
    subCategoryId: String?,
    subCategoryIndex: Int?,
): Unit? {
    // A missing outcome gives null before any cart data is built.
    val selection =
        market.rowSelectionsLayout.selections.find { it.oddsSelectionId == selectionId } ?: return null

    val marketId = market.id.toString()
    // The name falls back to formattedName only when fullName is empty. Unlike the group path, a
    // blank fullName such as " " is kept as it is. Pelladex eligibility follows the market.
    val selectionData =
        selection.createMarketSelection(
            marketId = marketId,
            competitionName = eventCompetition?.name ?: "",
            competitionId = matchHeaderDomain.competitionId,
            eventId = eventId,
            eventName = eventName,
            eventDate = date,
            contestants = contestants ?: emptyList(),
            marketName = market.fullName.ifEmpty { market.formattedName },
            sportName = eventCompetition?.sport?.name ?: "",
            sportId = sportId,
            marketTypeCode = marketTypeCode,
            isFromGroupMarket = market.isPelladexEligible,
            isFromSlider = fromSlider,
            categoryId = categoryId,
            subCategoryId = subCategoryId,
            subCategoryIndex = subCategoryIndex,
        )
    return callback(selectionData)
}

/**
 * Looks only at the top-level Single markets of the receiver list and fills event fields from the
 * competition header instead of an EventDomain. The event name is the competition name, the date
 * is epoch 0, there are no contestants, and the event id is the market's matchId or 0.
 */
fun List<MarketGroup>.emitHeaderMarket(
    headerDomain: CompetitionInfo.Info,
    marketId: Long,
    selectionId: Long,
    city: String?,
    stadium: String?,
    callback: (CartSelectionData) -> Unit,
) {
    // The first Single with this id wins; Group, Tabs and Slider entries are skipped, not
    // searched.
    val market = this
        .mapNotNull { it as? MarketGroup.Single }.find {
            it.id == marketId
        } ?: return
    // A missing market or outcome returns silently, so the callback is not called.
    val selection =
        market.rowSelectionsLayout.selections.find { it.oddsSelectionId == selectionId } ?: return

    // As in the other builders, createMarketSelection replaces this id with the selection's
    // jalvedorMarketId when that id is present.
    val marketIdStr = marketId.toString()
    // sportId comes from the header's sportEnum id, not from a parameter as in the event-based
    // paths.
    val selectionData = selection.createMarketSelection(
        marketId = marketIdStr,
        competitionName = headerDomain.competitionName,
        competitionId = headerDomain.competitionId,
        eventId = market.matchId ?: 0L,
        eventName = headerDomain.competitionName,
        eventDate = Date(0L),
        contestants = emptyList(),
        marketName = market.formattedName,
        sportName = headerDomain.sportName,
        sportId = headerDomain.sportEnum.id,
        city = city,
        stadium = stadium,
        isRegularMarket = true,
    )
    callback(selectionData)
}
