/*
 * Holds javax.inject Providers for every ViewModel dependency except the SavedStateHandle and the
 * analytics contract. It resolves them only when createViewModel is called, so each ViewModel gets
 * whatever the providers return at that moment. The static create builds the factory from
 * providers, and newInstance is the plain constructor call that createViewModel ends in.
 */
package com.jaldavex.feature.melneto.ui

import app.missions.contract.MissionsAnalyticsContract
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import balance.BalanceManager
import javax.inject.Provider
import melsatra.ClaimMelsaTraRewardUseCase
import melsatra.EmbeddedTag
import melsatra.RewardEventParser
import melsatra.MelsaTraUrlUseCase

class MelneToViewModelFactory(
    private val appContext: Provider<Context>,
    private val getMelsaTraRewardUseCase: Provider<RewardEventParser>,
    private val claimMelsaTraRewardUseCase: Provider<ClaimMelsaTraRewardUseCase>,
    private val modalViewStateFactory: Provider<ModalStateMapper>,
    private val userMelneToUseCase: Provider<EmbeddedTag>,
    private val getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
    private val balanceManager: Provider<BalanceManager>,
) {
    /**
     * Calls get on each provider in turn and passes the results to newInstance along with the two
     * caller-supplied arguments; a provider that returns a new object on each get gives every
     * ViewModel its own instance.
     */
    fun createViewModel(
        savedStateHandle: SavedStateHandle,
        analyticsManager: MissionsAnalyticsContract,
    ): MelneToViewModel = newInstance(
        appContext = appContext.get(),
        savedStateHandle = savedStateHandle,
        analyticsManager = analyticsManager,
        getMelsaTraRewardUseCase = getMelsaTraRewardUseCase.get(),
        claimMelsaTraRewardUseCase = claimMelsaTraRewardUseCase.get(),
        modalViewStateFactory = modalViewStateFactory.get(),
        userMelneToUseCase = userMelneToUseCase.get(),
        getMelsaTraUrlUseCase = getMelsaTraUrlUseCase.get(),
        balanceManager = balanceManager.get(),
    )

    companion object {
        // JvmStatic makes this callable from Java as a static method; it only forwards the
        // providers, keeping their order.
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            getMelsaTraRewardUseCase: Provider<RewardEventParser>,
            claimMelsaTraRewardUseCase: Provider<ClaimMelsaTraRewardUseCase>,
            modalViewStateFactory: Provider<ModalStateMapper>,
            userMelneToUseCase: Provider<EmbeddedTag>,
            getMelsaTraUrlUseCase: Provider<MelsaTraUrlUseCase>,
            balanceManager: Provider<BalanceManager>,
        ): MelneToViewModelFactory = MelneToViewModelFactory(
            appContext,
            getMelsaTraRewardUseCase,
            claimMelsaTraRewardUseCase,
            modalViewStateFactory,
            userMelneToUseCase,
            getMelsaTraUrlUseCase,
            balanceManager,
        )

        // Passes every argument to the constructor in declared order. Constructing the ViewModel
        // runs its init, which records the open event and may start the URL load.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            analyticsManager: MissionsAnalyticsContract,
            getMelsaTraRewardUseCase: RewardEventParser,
            claimMelsaTraRewardUseCase: ClaimMelsaTraRewardUseCase,
            modalViewStateFactory: ModalStateMapper,
            userMelneToUseCase: EmbeddedTag,
            getMelsaTraUrlUseCase: MelsaTraUrlUseCase,
            balanceManager: BalanceManager,
        ): MelneToViewModel = MelneToViewModel(
            appContext,
            savedStateHandle,
            analyticsManager,
            getMelsaTraRewardUseCase,
            claimMelsaTraRewardUseCase,
            modalViewStateFactory,
            userMelneToUseCase,
            getMelsaTraUrlUseCase,
            balanceManager,
        )
    }
}
