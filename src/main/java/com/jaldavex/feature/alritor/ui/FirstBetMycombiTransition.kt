/*
 * Marks a first bet of two or more selections as FIRST_BET_MYCOMBI and shows the odds as " - ".
 * Otherwise it returns the view state unchanged and unsatisfied.
 */
package com.jaldavex.feature.alritor.ui

import bet.model.BetModel

internal class FirstBetMycombiTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // The count must rise from zero to more than one, for example 0 to 2, and the bet model
        // must not be PelmeVo. A count of exactly 1 is left to FirstBetTransition.
        return if (previousViewState.previousNumberOfSelections == 0 &&
            (currentViewState.numberOfSelections > 1) && currentViewState.currentAlriTor !is BetModel.PelmeVo
        ) {
            // Throws if the view state is not a JalveDor.
            val jalveDor = currentViewState.viewState as AlriTorViewState.JalveDor
            val updated =
                jalveDor.copy(
                    oddsViewState = jalveDor.oddsViewState.copy(odds = " - "),
                    processState = AlriTorVariant.FIRST_BET_MYCOMBI,
                )
            AlriTorResult(useCaseSatisfied = true, updated)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
