package com.jaldavex.feature.winnings.ui.banner

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.events.BoomPageAnalytics
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.winnings.domain.usecase.ResetWinningsUseCase
import viewmodel.BaseEntryPoint

internal class WinningsBannerViewModel
constructor(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val notifyWinningsNotificationSeenUseCase: ResetWinningsUseCase,
    private val analyticsManager: BoomPageAnalytics,
) : LifecycleBoundViewModel<WinningsBannerViewState, WinningsBannerNavigation, WinningsBannerEvent>(
    appContext,
    WinningsBannerViewState(),
    savedStateHandle
) {

    interface WinningsBannerViewModelFactory : BaseEntryPoint

    // Reads the current state, so it reflects the last value passed to setVisible.
    val isVisible: Boolean
        get() = currentState.isVisible

    override fun handleAction(action: WinningsBannerEvent) = when (action) {
        is WinningsBannerEvent.OnBannerClicked -> onBannerClicked()
        is WinningsBannerEvent.OnCloseClicked -> onDismissed()
    }

    private fun onBannerClicked() {
        analyticsManager.trackBoomPageCta(isBannerCta = true)
        notifyWinningsNotificationSeenUseCase()
        // Navigation is emitted only after the notification is marked seen; closing does the same
        // reset without navigating.
        emitEffect(WinningsBannerNavigation.OpenBoomPage)
    }

    private fun onDismissed() {
        analyticsManager.trackBoomPageCta(isBannerCta = false)
        notifyWinningsNotificationSeenUseCase()
    }

    fun setVisible(isVisible: Boolean) {
        // A display is tracked on every call with true, even if the banner is already visible;
        // false never tracks.
        if (isVisible) analyticsManager.trackBoomPageDisplayed()
        updateState {
            it.copy(isVisible = isVisible)
        }
    }
}
