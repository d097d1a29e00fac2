/*
 * Backs a dismissible banner whose state is only a visibility flag, starting hidden. The host
 * shows or hides it through setVisible, and user taps arrive through onAction. A banner click
 * records the call-to-action with clickedLink true, runs the reset use case and then emits an
 * OpenBoomPage navigation effect. A close records clickedLink false and runs the same use case,
 * with no navigation.
 */
package com.jaldavex.feature.winnings.ui.banner

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import analytics.events.BoomPageAnalytics
import com.jaldavex.architecture.LifecycleBoundViewModel
import com.jaldavex.feature.winnings.domain.usecase.ResetWinningsUseCase

class WinningsBannerViewModel
constructor(
    appContext: Context,
    savedStateHandle: SavedStateHandle,
    private val notifyWinningsNotificationSeenUseCase: ResetWinningsUseCase,
    private val analyticsManager: BoomPageAnalytics,
) : LifecycleBoundViewModel<WinningsBannerViewState, WinningsBannerNavigation>(
    appContext,
    WinningsBannerViewState(),
    savedStateHandle
) {

    interface WinningsBannerViewModelFactory {
        fun createViewModel(savedStateHandle: SavedStateHandle): WinningsBannerViewModel
    }

    // Reads the flag from the current state, so it stays false until setVisible(true) has been
    // applied.
    val isVisible: Boolean
        get() = currentState.isVisible

    fun onAction(action: WinningsBannerEvent) {
        when (action) {
            is WinningsBannerEvent.OnBannerClicked -> onBannerClicked()
            is WinningsBannerEvent.OnCloseClicked -> onDismissed()
        }
    }

    private fun onBannerClicked() {
        analyticsManager.trackBoomPageCta(clickedLink = true)
        notifyWinningsNotificationSeenUseCase()
        emitEffect(WinningsBannerNavigation.OpenBoomPage.INSTANCE)
    }

    private fun onDismissed() {
        analyticsManager.trackBoomPageCta(clickedLink = false)
        notifyWinningsNotificationSeenUseCase()
    }

    // Passing true records a displayed event on every call, even if the banner is already visible.
    // Passing false only updates the state.
    fun setVisible(isVisible: Boolean) {
        if (isVisible) analyticsManager.trackBoomPageDisplayed()
        updateState {
            it.copy(isVisible = isVisible)
        }
    }
}
