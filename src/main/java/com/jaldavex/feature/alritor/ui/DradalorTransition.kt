package com.jaldavex.feature.alritor.ui

internal class DradalorTransition : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState,
    ): AlriTorResult {
        // The selection count must be unchanged, so toggling dradalor while adding or removing a
        // selection does not show DRADALOR.
        return if (previousViewState.previousNumberOfSelections == currentViewState.numberOfSelections &&
            previousViewState.previousBetIsDradalor != currentViewState.isDradalor
        ) {
            // Throws if the view state is not a JalveDor.
            val jalveDor = currentViewState.viewState as AlriTorViewState.JalveDor
            val updated =
                jalveDor.copy(
                    processState = AlriTorVariant.DRADALOR,
                )
            AlriTorResult(useCaseSatisfied = true, updated)
        } else {
            AlriTorResult(useCaseSatisfied = false, currentViewState.viewState)
        }
    }
}
