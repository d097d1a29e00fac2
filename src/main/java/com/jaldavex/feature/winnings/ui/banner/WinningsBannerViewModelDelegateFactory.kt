/*
 * Creates WinningsBannerViewModel instances from injected providers, and the caller supplies the
 * SavedStateHandle for each view model. The instance keeps only the providers and resolves them
 * when a view model is built. The companion's create wraps a set of providers into a factory, and
 * its four-argument createViewModel makes the actual constructor call with values that are already
 * resolved.
 */
package com.jaldavex.feature.winnings.ui.banner

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.events.BoomPageAnalytics
import com.jaldavex.feature.winnings.domain.usecase.ResetWinningsUseCase
import javax.inject.Provider

internal class WinningsBannerViewModelDelegateFactory(
    private val appContext: Provider<Context>,
    private val notifyWinningsNotificationSeenUseCase: Provider<ResetWinningsUseCase>,
    private val analyticsManager: Provider<BoomPageAnalytics>,
) {

    companion object {

        @JvmStatic
        fun create(
            appContext: Provider<Context>,
            notifyWinningsNotificationSeenUseCase: Provider<ResetWinningsUseCase>,
            analyticsManager: Provider<BoomPageAnalytics>,
        ) = WinningsBannerViewModelDelegateFactory(
            appContext,
            notifyWinningsNotificationSeenUseCase,
            analyticsManager
        )

        fun createViewModel(
            appContext: Context,
            savedStateHandle: SavedStateHandle,
            notifyWinningsNotificationSeenUseCase: ResetWinningsUseCase,
            analyticsManager: BoomPageAnalytics
        ): WinningsBannerViewModel = WinningsBannerViewModel(
            appContext,
            savedStateHandle,
            notifyWinningsNotificationSeenUseCase,
            analyticsManager
        )
    }

    /**
     * get() is called on each provider every time this runs, so each view model receives whatever
     * the providers return at that moment. The four-argument call inside resolves to the companion
     * overload.
     */
    fun createViewModel(savedStateHandle: SavedStateHandle): WinningsBannerViewModel =
        createViewModel(
            appContext.get(),
            savedStateHandle,
            notifyWinningsNotificationSeenUseCase.get(),
            analyticsManager.get()
        )
}
