/*
 * Builds MasterMissionViewModel instances by combining a caller-supplied SavedStateHandle with
 * dependencies pulled from untyped Provider<Any> fields. The create function only stores the
 * providers. Each createViewModel call queries every provider again, casts each result to its
 * concrete type, and passes them in a fixed positional order to newInstance, which calls the view
 * model constructor.
 */
package com.jaldavex.mission.ui.mastermission

import app.challenge.amount.CurrencyAmountFormatter
import app.navigation.ChallengeTabAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import challenge.ChallengeConditionsSpecsConverter
import com.jaldavex.mission.manager.MissionCoreManager
import com.jaldavex.mission.manager.MissionDataManager
import javax.inject.Provider
import app.money.RegulatedAmountFormatter
import app.mission.challenge.NorvaLioAcceptor

/**
 * All nine fields are Provider<Any>, so the compiler cannot check that each provider yields the
 * type its cast expects.
 */
class MasterMissionViewModelFactory(
    private val appContext: Provider<Any>,
    private val manager: Provider<Any>,
    private val progressManager: Provider<Any>,
    private val analyticsManager: Provider<Any>,
    private val balanceManager: Provider<Any>,
    private val challengeAmountConverter: Provider<Any>,
    private val challengeMinimumStakeFormatter: Provider<Any>,
    private val challengeConditionsSpecsConverter: Provider<Any>,
    private val showNorvaLioUseCase: Provider<Any>,
) {
    /**
     * Each provider's get runs on every call, in argument order. The cast throws if a provider
     * returns null or an object of another type. Such a failure surfaces only when a view model is
     * requested, not when the factory is built.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): MasterMissionViewModel =
        newInstance(
            appContext.get() as Context,
            savedStateHandle,
            manager.get() as MissionCoreManager,
            progressManager.get() as MissionDataManager,
            analyticsManager.get() as ChallengeTabAnalytics,
            balanceManager.get() as BalanceManager,
            challengeAmountConverter.get() as CurrencyAmountFormatter,
            challengeMinimumStakeFormatter.get() as RegulatedAmountFormatter,
            challengeConditionsSpecsConverter.get() as ChallengeConditionsSpecsConverter,
            showNorvaLioUseCase.get() as NorvaLioAcceptor,
        )

    companion object {
        // The argument order must match the constructor's order. Because every parameter has the
        // same type, two swapped arguments compile without error and fail only at the casts in
        // createViewModel.
        @JvmStatic
        fun create(
            appContext: Provider<Any>,
            manager: Provider<Any>,
            progressManager: Provider<Any>,
            analyticsManager: Provider<Any>,
            balanceManager: Provider<Any>,
            challengeAmountConverter: Provider<Any>,
            challengeMinimumStakeFormatter: Provider<Any>,
            challengeConditionsSpecsConverter: Provider<Any>,
            showNorvaLioUseCase: Provider<Any>,
        ): MasterMissionViewModelFactory =
            MasterMissionViewModelFactory(
                appContext,
                manager,
                progressManager,
                analyticsManager,
                balanceManager,
                challengeAmountConverter,
                challengeMinimumStakeFormatter,
                challengeConditionsSpecsConverter,
                showNorvaLioUseCase,
            )

        // Unlike create, this takes concrete types, so a mismatched argument here is a compile
        // error. It adds nothing to the constructor call.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            manager: MissionCoreManager,
            progressManager: MissionDataManager,
            analyticsManager: ChallengeTabAnalytics,
            balanceManager: BalanceManager,
            challengeAmountConverter: CurrencyAmountFormatter,
            challengeMinimumStakeFormatter: RegulatedAmountFormatter,
            challengeConditionsSpecsConverter: ChallengeConditionsSpecsConverter,
            showNorvaLioUseCase: NorvaLioAcceptor,
        ): MasterMissionViewModel =
            MasterMissionViewModel(
                appContext,
                savedStateHandle,
                manager,
                progressManager,
                analyticsManager,
                balanceManager,
                challengeAmountConverter,
                challengeMinimumStakeFormatter,
                challengeConditionsSpecsConverter,
                showNorvaLioUseCase,
            )
    }
}
