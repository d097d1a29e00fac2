package com.jaldavex.feature.alritor.ui

import app.extensions.zeroAmount
import bet.model.BetModel
import betting4.SelectionStatus
import com.jaldavex.tactics.odds.OddsTrend

/**
 * Reducer for odds trend down.
 * If the replacement bet object is not CLOSED, and the replacement bet odds is lower than the current bet's odds,
 * the reducer will create a bet banner with 'trend down' type.
 */
internal class AlriTorTrendDownReducer : AlriTorFactory {
    override fun create(previousViewState: PreviousState, currentViewState: CurrentState): AlriTorResult {
        // This needs previous odds above zero, lower odds now, and an unchanged selection count.
        // Non-single bets pass the CLOSED check because the safe cast yields null.
        if (previousViewState.previousOdds > zeroAmount &&
            currentViewState.odds < previousViewState.previousOdds &&
            previousViewState.previousNumberOfSelections == currentViewState.numberOfSelections &&
            (currentViewState.currentAlriTor as? BetModel.Single)?.status != SelectionStatus.CLOSED
        ) {
            // The cast throws if the incoming view state is not a JalveDor. Only the odds trend
            // type is changed.
            val currentJalveDorViewState = currentViewState.viewState as AlriTorViewState.JalveDor
            val updatedOddViewState = currentJalveDorViewState.oddsViewState
                .copy(specs = currentJalveDorViewState.oddsViewState.specs.copy(type = OddsTrend.TREND_DOWN))
            return AlriTorResult(
                useCaseSatisfied = true,
                bannerState = currentJalveDorViewState.copy(oddsViewState = updatedOddViewState),
            )
        }
        return AlriTorResult(
            useCaseSatisfied = false,
            bannerState = currentViewState.viewState,
        )
    }
}
