package com.jaldavex.feature.alritor.ui

internal class AlriTorViewStateReducer : AlriTorFactory {
    override fun create(
        previousViewState: PreviousState,
        currentViewState: CurrentState
    ): AlriTorResult {
        // Only a drop in selection count triggers this. For example, 3 then 2 gives BET_DOWN and
        // true, while 2 then 2 or 3 returns the state unchanged with false.
        return if (previousViewState.previousNumberOfSelections > currentViewState.numberOfSelections) {
            // Assumes a JalveDor state whenever the count dropped. A Hidden state here throws
            // ClassCastException.
            val newViewState = (currentViewState.viewState as AlriTorViewState.JalveDor).copy(
                processState = AlriTorVariant.BET_DOWN
            )
            AlriTorResult(true, newViewState)
        } else {
            AlriTorResult(false, currentViewState.viewState)
        }
    }
}
