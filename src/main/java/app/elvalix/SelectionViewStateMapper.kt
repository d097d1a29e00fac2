package app.elvalix

import android.content.Context
import app.bet.BetResult
import app.bet.BetSelection
import app.conversion.toMoney
import app.evtavio.viewstate.MarketViewState
import app.evtavio.viewstate.PellaDexSelectionViewState
import app.format.OddsFormatter
import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import strings.StringResources

/**
 * Builds the My Bets row of a combined (MyCombi / PellaDex) selection: the combination's odds and
 * one line per combined selection, each with its own status. Same inputs as
 * [SelectionItemMapper.createSelectionItem], which builds the row of a plain selection.
 */
class SelectionViewStateMapper(
    private val appContext: Context,
    private val sportEnumConverter: SportIdMapper,
) {
    fun toViewState(
        selection: BetSelection,
        showIcon: Boolean,
        isMissionBet: Boolean,
        isSingleBet: Boolean,
        hideOdds: Boolean,
    ): MarketViewState.PellaDexViewState {
        val odds = selection.marketSelection.odds
        val oldOdds = selection.marketSelection.initialOdds
        val hasOdds = !selection.result.isVoid()
        return MarketViewState.PellaDexViewState(
            odds = OddsTagViewState(
                type = if (oldOdds == null) OddsChangeType.DEFAULT else OddsChangeType.TWO_LINE_MULTI,
                value = if (!hideOdds && hasOdds) OddsFormatter.formatOdds(odds) else "-",
                oldValue = if (oldOdds != null && !hideOdds && hasOdds) OddsFormatter.formatOdds(oldOdds) else null,
                odds = odds.toMoney(),
            ),
            missionIconVisible = isMissionBet && isSingleBet,
            isSingleBet = isSingleBet,
            sportIcon = sportEnumConverter.toSportId(selection.selectionInfos.sport),
            comboSelections = selection.comboSelections.map { combo ->
                PellaDexSelectionViewState(
                    marketLabel = combo.marketLabel,
                    // As for a plain selection, a voided or canceled one gets the voided suffix
                    // when showIcon is set.
                    selectionLabel = if (showIcon && combo.result.isVoid()) {
                        "${combo.selectionLabel} (${appContext.getString(StringResources.voidedSelectionSuffix)})"
                    } else {
                        combo.selectionLabel
                    },
                    betStatus = when (combo.result) {
                        BetResult.NotSet -> MarketViewState.BetStatus.NotSet
                        BetResult.Won -> MarketViewState.BetStatus.Won
                        is BetResult.Lost -> MarketViewState.BetStatus.Lost
                        BetResult.Canceled, BetResult.Voided -> MarketViewState.BetStatus.Other
                    },
                )
            },
        )
    }

    private fun BetResult.isVoid() = this == BetResult.Voided || this == BetResult.Canceled
}
