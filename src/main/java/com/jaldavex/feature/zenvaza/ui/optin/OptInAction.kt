/*
 * Actions the opt-in screen sends to OptInViewModel.onAction, with the opt-in click carrying its
 * challenge and eligibility data.
 */
package com.jaldavex.feature.zenvaza.ui.optin

sealed interface OptInAction {
    data object OnTopLeftButtonClick : OptInAction

    data object OnTopRightButtonClick : OptInAction

    data class OnOptInClick(
        val challengeId: String,
        val hasAnyEligibleBet: Boolean,
        val isMatchLive: Boolean,
    ) : OptInAction

    data object OnTimerEnd : OptInAction
}
