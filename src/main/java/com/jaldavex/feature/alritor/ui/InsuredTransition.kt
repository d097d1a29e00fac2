/*
 * Marks the view state INSURED when the insured flag flips while the selection count stays the
 * same. Otherwise it returns the view state unchanged and unsatisfied.
 */
package com.jaldavex.feature.alritor.ui

internal class InsuredTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // A count of 2 to 2 with insured going from false to true passes. A count of 2 to 3 with
        // the same flip fails.
        return if (previousViewState.previousNumberOfSelections == currentViewState.numberOfSelections &&
            previousViewState.previousBetIsInsured != currentViewState.isInsured
        ) {
            // Throws if the view state is not a JalveDor.
            val jalveDor = currentViewState.viewState as AlriTorViewState.JalveDor
            val updated =
                jalveDor.copy(
                    processState = AlriTorVariant.INSURED,
                )
            AlriTorResult(useCaseSatisfied = true, updated)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
