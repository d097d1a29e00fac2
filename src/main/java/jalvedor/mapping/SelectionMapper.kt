package jalvedor.mapping

import app.bet.BetResult
import app.betting.model3.BettingAnalytics
import app.betting.model2.CalsaLorLevel
import app.obnetro.Selection
import app.obnetro.SelectionStatus
import app.betting.model2.GalsaVexAnalytics
import app.betting.model2.CalsaLorLevel as AnalyticsCalsaLorLevel
import app.betting4.BetResult as BettingBetResult
import app.betting4.Selection as BettingSelection
import app.betting4.SelectionStatus as BettingSelectionStatus
import app.extensions.scaled
import app.match2.SportMapper
import java.util.Date

class SelectionMapper {
    /**
     * When bettingParams is null, analytics fields fall back to empty names, isMyCombi false and
     * an empty BettingAnalytics. id and matchId use toLong and throw on non-numeric text.
     */
    fun map(
        selection: BettingSelection,
        isEditableBet: Boolean,
        bettingParams: GalsaVexAnalytics? = null,
        streakGeneratedId: Double? = null,
    ) = Selection(
        id = selection.id.toLong(),
        isLive = selection.event.isLive,
        odds = selection.odds.value.toDouble(),
        isEditableBet = isEditableBet,
        stake = selection.stake.value.scaled(),
        status = when (selection.status) {
            // An exhaustive when: a new status will not compile until it is mapped here.
            BettingSelectionStatus.NONE -> SelectionStatus.NONE
            BettingSelectionStatus.VALID -> SelectionStatus.VALID
            BettingSelectionStatus.SUSPENDED -> SelectionStatus.SUSPENDED
            // CLOSED is renamed to ENDED; the other statuses keep their names.
            BettingSelectionStatus.CLOSED -> SelectionStatus.ENDED
        },
        isOutright = selection.isOutright,
        isSingleOnly = selection.isSingleOnly,
        isMultiplusOnly = selection.isMultiplusOnly,
        keys = selection.keys,
        sport = SportMapper.toSport(selection.event.sport),
        isEligibleForMission = selection.isEligibleForMission,
        selectionName = selection.selectionName,
        competitionId = selection.event.competitionId,
        sportName = bettingParams?.sportName ?: "",
        competitionName = bettingParams?.competitionName ?: "",
        matchId = selection.event.matchId.toLong(),
        matchName = selection.event.matchName,
        startDate = Date(selection.event.startDate),
        marketName = selection.marketName,
        marketId = selection.marketId,
        participants = selection.event.participants,
        streakGeneratedId = streakGeneratedId,
        isMissionOnly = selection.isMissionOnly,
        isMyCombi = bettingParams?.isMyCombi ?: false,
        betResult = when (selection.result) {
            // An exhaustive when, so a new result type must be mapped before this compiles.
            BettingBetResult.NOT_SET -> BetResult.NotSet
            BettingBetResult.WON -> BetResult.Won
            // A lost result carries no extra detail from this source.
            BettingBetResult.LOST -> BetResult.Lost(null)
            BettingBetResult.CANCELED -> BetResult.Canceled
        },
        parameters = bettingParams?.run {
            // brisaVanToken is reported as valnoFen, and isSuggestedBet as suggestedBet.
            BettingAnalytics(
                isCytaTor = isCytaTor,
                isVelvaRo = isVelvaRo,
                calsaLor = when (calsaLor) {
                    // The analytics hot-bet level is mapped one to one onto the model level.
                    AnalyticsCalsaLorLevel.NONE -> CalsaLorLevel.NONE
                    AnalyticsCalsaLorLevel.HOT_BET -> CalsaLorLevel.HOT_BET
                    AnalyticsCalsaLorLevel.HOTTEST_HOT_BET -> CalsaLorLevel.HOTTEST_HOT_BET
                },
                marketTypeCode = marketTypeCode,
                subCategoryIndex = subCategoryIndex,
                subCategoryId = subCategoryId,
                lorviLiaId = lorviLiaId,
                valnoFen = brisaVanToken,
                suggestedBet = isSuggestedBet,
                isVirtual = isVirtual,
            )
        } ?: BettingAnalytics(),
    )
}
