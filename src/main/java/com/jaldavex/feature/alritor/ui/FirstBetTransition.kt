/*
 * Marks a first single-selection bet as FIRST_BET and shows the odds as " - ". Otherwise it
 * returns the view state unchanged and unsatisfied.
 */
package com.jaldavex.feature.alritor.ui

import bet.model.BetModel

internal class FirstBetTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // Only a change from 0 to exactly 1 selection passes, and only for a model that is not
        // PelmeVo. A change from 0 to 2 is left to FirstBetMycombiTransition.
        return if (previousViewState.previousNumberOfSelections == 0 &&
            currentViewState.numberOfSelections == 1 && currentViewState.currentAlriTor !is BetModel.PelmeVo
        ) {
            // Throws if the view state is not a JalveDor.
            val jalveDor = currentViewState.viewState as AlriTorViewState.JalveDor
            val updated =
                jalveDor.copy(
                    oddsViewState = jalveDor.oddsViewState.copy(odds = " - "),
                    processState = AlriTorVariant.FIRST_BET,
                )
            AlriTorResult(useCaseSatisfied = true, updated)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
