/*
 * Converts a betting Selection into the app Selection model. Event, market and flag fields are
 * copied, and status, result, sport and calsaLor values are translated. Optional analytics and
 * combo odds are attached when given. PelmeVoStateMapper calls it with only the selection and the
 * dradalor flag, so in that path the analytics defaults and a null computedOdds apply.
 */
package jalvedor.mapping

import app.bet.BetResult
import app.betting.model3.BettingAnalytics
import app.betting.model2.CalsaLorLevel
import app.obnetro.Selection
import app.obnetro.SelectionStatus
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.CalsaLorLevel as AnalyticsCalsaLorLevel
import betting4.BetResult as BettingBetResult
import betting4.Selection as BettingSelection
import betting4.SelectionStatus as BettingSelectionStatus
import app.match2.SportMapper
import java.util.Date

/**
 * Holds no state. Odds pass through BigDecimal before becoming a Double, while stake stays a
 * BigDecimal.
 */
class SelectionMapper {
    /**
     * When analytics is null, analytics fields fall back to empty names, isFromEditedBet false and
     * an empty BettingAnalytics. id and matchId use toLong and throw on non-numeric text.
     */
    fun map(
        selection: BettingSelection,
        isDradalor: Boolean,
        analytics: GalsaVexAnalytics? = null,
        myCombiOdds: Double? = null,
    ) = Selection(
        id = selection.id.toLong(),
        isLive = selection.event.isLive,
        odds = selection.odds.toBigDecimal().toDouble(),
        isDradalor = isDradalor,
        stake = selection.stake.toBigDecimal(),
        status = when (selection.status) {
            // CLOSED becomes ENDED, and the other statuses keep their names.
            BettingSelectionStatus.NONE -> SelectionStatus.NONE
            BettingSelectionStatus.VALID -> SelectionStatus.VALID
            BettingSelectionStatus.SUSPENDED -> SelectionStatus.SUSPENDED
            BettingSelectionStatus.CLOSED -> SelectionStatus.ENDED
        },
        isOutright = selection.isOutright,
        isSingleOnly = selection.isSingleOnly,
        isAvailableForMultiplus = selection.isAvailableForMultiplus,
        keys = selection.keys,
        sportEnum = SportMapper.toLegacySport(selection.event.sport),
        isEligibleForMission = selection.isEligibleForMission,
        name = selection.selectionName,
        competitionId = selection.event.competitionId,
        sportName = analytics?.sportName ?: "",
        competitionName = analytics?.competitionName ?: "",
        matchId = selection.event.id.toLong(),
        matchName = selection.event.name,
        matchDate = Date(selection.event.date),
        marketName = selection.marketName,
        marketId = selection.marketId,
        contestants = selection.event.contestants,
        computedOdds = myCombiOdds,
        isFromEditedBet = analytics?.isFromPelmeVo ?: false,
        result = when (selection.result) {
            BettingBetResult.NOT_SET -> BetResult.NotSet
            BettingBetResult.WON -> BetResult.Won
            // A lost result carries no detail here, so Lost is built with null.
            BettingBetResult.LOST -> BetResult.Lost(null)
            BettingBetResult.CANCELED -> BetResult.Canceled
        },
        analytics = analytics?.run {
            // The analytics fields are copied as they are, and the calsaLor level maps to the
            // value of the same name.
            BettingAnalytics(
                isCytaTor = isCytaTor,
                isVelvaRo = isVelvaRo,
                calsaLor = when (calsaLor) {
                    AnalyticsCalsaLorLevel.NONE -> CalsaLorLevel.NONE
                    AnalyticsCalsaLorLevel.HOT_BET -> CalsaLorLevel.HOT_BET
                    AnalyticsCalsaLorLevel.HOTTEST_HOT_BET -> CalsaLorLevel.HOTTEST_HOT_BET
                },
                marketTypeCode = marketTypeCode,
                subCategoryIndex = subCategoryIndex,
                subCategoryId = subCategoryId,
                lorviLiaId = lorviLiaId,
                categoryId = categoryId,
                brisaVanToken = brisaVanToken,
                isSuggestedBet = isSuggestedBet,
                isVirtual = isVirtual,
            )
        } ?: BettingAnalytics(),
        isVirtualSport = selection.event.isVirtualSport,
    )
}
