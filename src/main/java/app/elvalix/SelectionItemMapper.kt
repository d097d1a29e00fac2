/*
 * Turns one BetSelection into a row state holding the market and selection labels, an odds tag, a
 * result status and icon flags. Voided and canceled selections are treated apart: their label may
 * gain a suffix and their odds show as "-".
 */
package app.elvalix

import android.content.Context
import app.bet.BetResult
import app.bet.BetSelection
import app.conversion.toMoney
import app.format.OddsFormatter
import app.layout.OddsChangeType
import app.layout.OddsTagViewState
import app.layout.SportIdMapper
import app.evtavio.viewstate.MarketViewState
import strings.StringResources

class SelectionItemMapper(
    private val appContext: Context,
    private val sportEnumConverter: SportIdMapper,
) {
    fun createSelectionItem(
        selection: BetSelection,
        showIcon: Boolean,
        isMissionBet: Boolean,
        isSingleBet: Boolean,
        hideOdds: Boolean,
    ): MarketViewState.EvtaVioViewState {
        val result = selection.result
        val marketName = selection.marketSelection.marketLabel
        // The suffix is added only for voided or canceled selections when showIcon is set; a label
        // "X" becomes "X (suffix)". In all other cases the label is unchanged.
        val selectionName = selection.marketSelection.selectionLabel.let {
            when {
                result == BetResult.Voided || result == BetResult.Canceled -> {
                    if (showIcon) {
                        val extraInfoString = appContext.getString(
                            StringResources.voidedSelectionSuffix,
                        )
                        "$it ($extraInfoString)"
                    } else {
                        it
                    }
                }
                else -> it
            }
        }
        val odds = selection.marketSelection.odds
        val oldOdds = selection.marketSelection.initialOdds
        // The change type depends only on whether initial odds exist, so it can be TWO_LINE_MULTI
        // even when initialOdds below ends up null because odds are hidden.
        val oddsChangeType =
            if (oldOdds == null) OddsChangeType.DEFAULT else OddsChangeType.TWO_LINE_MULTI
        val hasOdds = result != BetResult.Voided && result != BetResult.Canceled
        // Shows "-" when odds are hidden or the selection is voided or canceled.
        val currentOdds = if (!hideOdds && hasOdds) OddsFormatter.formatOdds(odds) else "-"
        val initialOdds = if (oldOdds != null && !hideOdds && hasOdds) {
            OddsFormatter.formatOdds(oldOdds)
        } else {
            null
        }
        // Always converted from the raw odds, whether or not hideOdds is set.
        val moneyOdds = odds.toMoney()

        // The mission icon appears only on a single mission bet.
        val displayMissionBetIcon = isMissionBet && isSingleBet

        // Lost is matched by type and the others by equality. Canceled and Voided both map to
        // Other.
        val displayState = when (result) {
            BetResult.NotSet -> MarketViewState.BetStatus.NotSet
            BetResult.Won -> MarketViewState.BetStatus.Won
            is BetResult.Lost -> MarketViewState.BetStatus.Lost
            BetResult.Canceled, BetResult.Voided -> MarketViewState.BetStatus.Other
        }

        return MarketViewState.EvtaVioViewState(
            odds = OddsTagViewState(
                oddsChangeType,
                currentOdds,
                initialOdds,
                moneyOdds,
            ),
            missionIconVisible = displayMissionBetIcon,
            isSingleBet = isSingleBet,
            sportIcon = sportEnumConverter.toSportId(selection.selectionInfos.sport),
            marketLabel = marketName,
            selectionLabel = selectionName,
            betStatus = displayState,
            displayVirtualSportIcon = selection.selectionInfos.isVirtualSport,
        )
    }
}
