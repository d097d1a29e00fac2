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
    private val appContext: vq0.a_2<Context>,
    private val optInZenvazaChallengeUseCase: vq0.a_2<ZenvazaChallengeSubmitUseCase>,
    private val converter: vq0.a_2<OptInStateMapper>,
    private val nowProvider: vq0.a_2<Clock>,
    private val analyticsManager: vq0.a_2<ZenvazaAnalytics>
) {

    /**
     * Calls get() on every holder each time this runs, not at construction. The per-entry handle
     * and the shared view model are passed straight through.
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
        @JvmStatic
        fun create(
            appContext: vq0.a_2<Context>,
            optInZenvazaChallengeUseCase: vq0.a_2<ZenvazaChallengeSubmitUseCase>,
            converter: vq0.a_2<OptInStateMapper>,
            nowProvider: vq0.a_2<Clock>,
            analyticsManager: vq0.a_2<ZenvazaAnalytics>
        ): OptInViewModelDelegateFactory =
            OptInViewModelDelegateFactory(
                appContext,
                optInZenvazaChallengeUseCase,
                converter,
                nowProvider,
                analyticsManager,
            )

        // Arguments go to OptInViewModel by position, so their order must match its constructor.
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
