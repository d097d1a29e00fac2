/*
 * Builds SuperSubOnboardingViewModel instances from injected providers plus a SavedStateHandle
 * supplied by the caller. createViewModel calls get on both providers each time it runs, so their
 * own scoping decides whether the context and use case are shared. It then passes them to
 * newInstance.
 */
package com.jaldavex.feature.supersub.ui.onboarding

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import domain.ConsumeSuperSubOnboardingUseCase
import javax.inject.Provider

internal class SuperSubOnboardingViewModelFactoryProvider(
    private val appContext: Provider<Context>,
    private val consumeSuperSubOnboardingUseCase: Provider<ConsumeSuperSubOnboardingUseCase>,
) {

    fun createViewModel(savedStateHandle: SavedStateHandle): SuperSubOnboardingViewModel = newInstance(
        appContext.get(),
        savedStateHandle,
        consumeSuperSubOnboardingUseCase.get(),
    )

    /**
     * Only stores the providers and does not call them, so nothing is resolved until
     * createViewModel runs.
     */
    companion object {
        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            consumeSuperSubOnboardingUseCase: Provider<ConsumeSuperSubOnboardingUseCase>,
        ): SuperSubOnboardingViewModelFactoryProvider =
            SuperSubOnboardingViewModelFactoryProvider(appContext, consumeSuperSubOnboardingUseCase)

        // The only call in this file to the internal constructor, which is reachable here because
        // it is in the same module.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            consumeSuperSubOnboardingUseCase: ConsumeSuperSubOnboardingUseCase,
        ): SuperSubOnboardingViewModel =
            SuperSubOnboardingViewModel(appContext, savedStateHandle, consumeSuperSubOnboardingUseCase)
    }
}
