/*
 * Feeds a flow of BasicLimitsComponentStateFr into LimitsViewModel, turning each valid emission
 * into a new draft built from the view model's current one.
 */
package com.jaldavex.feature.limits.ui.universe

import kotlinx.coroutines.flow.FlowCollector
import app.limits.profile.LimitsComponentState

/**
 * Copies the values of a valid component state into the draft limits of [viewModel].
 */
internal class LimitsCollector(
    private val viewModel: LimitsViewModel,
) : FlowCollector<LimitsComponentState.BasicLimitsComponentStateFr> {

    override suspend fun emit(value: LimitsComponentState.BasicLimitsComponentStateFr) {
        // States that are not valid are dropped, and the draft stays unchanged.
        value.takeIf { it.isValid }
            ?.run {
                // Reads draftLimits at emit time and replaces five values, each converted with
                // toInt; automaticWithdrawal feeds weeklyMaxWithdraw.
                viewModel.updateDraftFromOutside(
                    viewModel.draftLimits.withLimitValues(
                        weeklyMaxDeposit = weeklyMaxDeposit.toInt(),
                        weeklyMaxWithdraw = automaticWithdrawal.toInt(),
                        weeklyMaxBetSport = weeklyMaxBetSport.toInt(),
                        weeklyMaxBetTurf = weeklyMaxBetTurf.toInt(),
                        weeklyMaxBetPoker = weeklyMaxBetPoker.toInt(),
                    )
                )
            }
    }
}
