/*
 * Only a Hidden view state satisfies this transition, and it is passed through unchanged.
 */
package com.jaldavex.feature.alritor.ui

internal class NonJalveDorTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // Any other view state, JalveDor or not, is reported as unsatisfied.
        return if (currentViewState.viewState is AlriTorViewState.Hidden) {
            AlriTorResult(useCaseSatisfied = true, currentViewState.viewState)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
