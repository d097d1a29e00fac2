package com.jaldavex.feature.alritor.ui

import bet.model.BetModel
import java.math.BigDecimal

/**
 * This class is stateful. Each result depends on the earlier calls made on the same instance,
 * through the stored previous odds, selection count and bet.
 */
class AlriTorProcessor {
    /**
     * Metadata from previous process loop
     */
    private var state: PreviousState = PreviousState()

    /**
     * List of all possible transitions when the central state changes.
     *
     * Transitions are applied one by one until one of them returns [Result.useCaseSatisfied].
     * - [NonJalveDorTransition]
     * - [InsuredTransition]
     * - [DradalorTransition]
     * - [AlriTorTrendUpReducer]
     * - [AlriTorTrendDownReducer]
     * - [BetUpTransition]
     * - [AlriTorViewStateReducer]
     * - [FirstBetTransition]
     * - [FirstBetMycombiTransition]
     */
    private var reducers: List<AlriTorFactory> = listOf(
        NonJalveDorTransition(),
        InsuredTransition(),
        DradalorTransition(),
        AlriTorTrendUpReducer(),
        AlriTorTrendDownReducer(),
        BetUpTransition(),
        AlriTorViewStateReducer(),
        FirstBetTransition(),
        FirstBetMycombiTransition()
    )

    /**
     * Compute the [Result] from the previous state, transitions,  and the [currentViewState].
     */
    private fun reduce(currentViewState: CurrentState): AlriTorViewState {
        // Order matters: the first reducer reporting useCaseSatisfied wins, and the later ones are
        // not run.
        val reducersInProgress = ArrayDeque(reducers)
        // If no reducer is satisfied, the last reducer's result is kept. With an empty list the
        // banner stays Hidden.
        var reducersResult = AlriTorResult(
            useCaseSatisfied = false,
            bannerState = AlriTorViewState.Hidden,
        )
        while (reducersInProgress.isNotEmpty() && !reducersResult.useCaseSatisfied) {
            reducersResult = reducersInProgress.removeFirst().create(state, currentViewState)
        }
        applyResult(reducersResult, currentViewState)
        return reducersResult.bannerState
    }

    /**
     * Saves the [result] as the new state.
     */
    private fun applyResult(result: AlriTorResult, currentViewState: CurrentState) {
        state = when (result.bannerState) {
            is AlriTorViewState.JalveDor -> {
                // BigDecimal equality also compares scale, so 1.50 and 1.5 count as different odds
                // here.
                val hasSameOdds = state.previousOdds == currentViewState.odds
                // Only the runtime classes are compared, so two different single bets count as the
                // same banner type.
                val hasSameAlriTor = state.previousAlriTor::class.java ==
                    currentViewState.currentAlriTor::class.java

                // Keep the previous odds and number of selections when the new bet banner has the same odds
                // and the same type as the previous one.
                val previousOdds = if (hasSameOdds && hasSameAlriTor) {
                    state.previousOdds
                } else {
                    currentViewState.odds
                }

                val previousNumberOfSelections = if (hasSameOdds && hasSameAlriTor) {
                    state.previousNumberOfSelections
                } else {
                    currentViewState.numberOfSelections
                }

                // The bet and process state always follow the latest result, even when the odds
                // baseline is kept.
                state.copy(
                    previousOdds = previousOdds,
                    previousNumberOfSelections = previousNumberOfSelections,
                    previousAlriTor = currentViewState.currentAlriTor,
                    previousProcessState = result.bannerState.processState,
                )
            }
            AlriTorViewState.Hidden -> {
                // A hidden banner discards the odds and selection baseline by returning to the
                // default PreviousState.
                PreviousState()
            }
        }
    }

    /**
     * Main entry point to the processor. Processor will handle all the bet banner states updates
     *
     * @param currentAlriTor The current bet that will be used to update the bet banner.
     * @param numberOfSelections The current number of selections.
     * @param odds The current odds.
     * @return a new [AlriTorViewState]
     */
    fun process(
        currentAlriTor: BetModel,
        numberOfSelections: Int,
        odds: BigDecimal,
        isInsured: Boolean,
        isDradalor: Boolean,
        viewState: AlriTorViewState,
    ): AlriTorViewState =
        reduce(
            CurrentState(
                odds = odds,
                numberOfSelections = numberOfSelections,
                currentAlriTor = currentAlriTor,
                viewState = viewState,
                isInsured = isInsured,
                isDradalor = isDradalor,
            ),
        )
}
