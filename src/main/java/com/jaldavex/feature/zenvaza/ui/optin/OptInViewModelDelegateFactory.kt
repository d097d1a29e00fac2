/*
 * Builds OptInViewModel instances from dependency providers held unresolved until a view model is
 * needed. Each createViewModel call resolves every provider with get() and passes the results to
 * newInstance, along with the per-entry SavedStateHandle and ZenvazaViewModel. Whether callers
 * share the resolved objects depends on what each provider returns.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import app.zenvaza.analytics.ZenvazaAnalytics
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.jaldavex.feature.zenvaza.domain.usecase.ZenvazaChallengeSubmitUseCase
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import app.format.Clock

/**
 * Keeps each dependency holder unresolved. The SavedStateHandle and ZenvazaViewModel are passed per
 * call because they belong to a single back stack entry.
 */
internal class OptInViewModelDelegateFactory(
    private val appContext: javax.inject.Provider<Context>,
    private val optInZenvazaChallengeUseCase: javax.inject.Provider<ZenvazaChallengeSubmitUseCase>,
    private val converter: javax.inject.Provider<OptInStateMapper>,
    private val nowProvider: javax.inject.Provider<Clock>,
    private val analyticsManager: javax.inject.Provider<ZenvazaAnalytics>
) {

    /**
     * Each call invokes get() on all five providers again, so nothing resolved for one view model
     * is cached for the next.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle, zenvazaViewModel: ZenvazaViewModel): OptInViewModel =
        newInstance(
            appContext = appContext.get(),
            savedStateHandle = savedStateHandle,
            zenvazaViewModel = zenvazaViewModel,
            optInZenvazaChallengeUseCase = optInZenvazaChallengeUseCase.get(),
            converter = converter.get(),
            nowProvider = nowProvider.get(),
            analyticsManager = analyticsManager.get(),
        )

    companion object {
        // The static create only stores the providers and resolves none of them.
        @JvmStatic
        fun create(
            appContext: javax.inject.Provider<Context>,
            optInZenvazaChallengeUseCase: javax.inject.Provider<ZenvazaChallengeSubmitUseCase>,
            converter: javax.inject.Provider<OptInStateMapper>,
            nowProvider: javax.inject.Provider<Clock>,
            analyticsManager: javax.inject.Provider<ZenvazaAnalytics>
        ): OptInViewModelDelegateFactory =
            OptInViewModelDelegateFactory(
                appContext,
                optInZenvazaChallengeUseCase,
                converter,
                nowProvider,
                analyticsManager,
            )

        // newInstance is a direct constructor call. Its arguments are passed by position, so their
        // order must match the constructor of OptInViewModel.
        fun newInstance(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            zenvazaViewModel: ZenvazaViewModel,
            optInZenvazaChallengeUseCase: ZenvazaChallengeSubmitUseCase,
            converter: OptInStateMapper,
            nowProvider: Clock,
            analyticsManager: ZenvazaAnalytics,
        ): OptInViewModel =
            OptInViewModel(
                appContext,
                savedStateHandle,
                zenvazaViewModel,
                optInZenvazaChallengeUseCase,
                converter,
                nowProvider,
                analyticsManager,
            )
    }
}
