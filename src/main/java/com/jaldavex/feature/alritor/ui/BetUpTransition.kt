/*
 * Marks the view state BET_UP after a selection is added to an existing bet, or after a first
 * multi-selection bet. Otherwise it returns the view state unchanged and reports the case as
 * unsatisfied.
 */
package com.jaldavex.feature.alritor.ui

internal class BetUpTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // A rise from zero is left to the first-bet transitions, so 0 to 3 fails here but 2 to 3
        // passes. A previous FIRST_BET_MYCOMBI state passes whatever the counts are, even if they
        // fell.
        return if ((previousViewState.previousNumberOfSelections < currentViewState.numberOfSelections && previousViewState.previousNumberOfSelections != 0) ||
            previousViewState.previousProcessState == AlriTorVariant.FIRST_BET_MYCOMBI
        ) {
            // Throws if the view state is not a JalveDor.
            val jalveDor = currentViewState.viewState as AlriTorViewState.JalveDor
            val updated =
                jalveDor.copy(
                    processState = AlriTorVariant.BET_UP,
                )
            AlriTorResult(useCaseSatisfied = true, updated)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
