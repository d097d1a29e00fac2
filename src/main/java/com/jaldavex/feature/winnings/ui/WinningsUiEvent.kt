/*
 * Defines the closed set of user and lifecycle actions the winnings screen reports, so a when over
 * WinningsUiEvent must handle each case. Object cases carry no data; class cases carry what the
 * handler needs, such as the expanded id, the new page, the view to capture or the incoming
 * intent.
 */
package com.jaldavex.feature.winnings.ui

import android.app.Activity
import android.content.Intent
import android.view.View

sealed interface WinningsUiEvent {
    data object OnBack : WinningsUiEvent
    data object OnCloseClicked : WinningsUiEvent
    data object OnShareClicked : WinningsUiEvent
    data object OnCrackAnimationFinished : WinningsUiEvent
    data object OnCrackExplosionAnimationStarted : WinningsUiEvent
    data object OnBoomPageChanged : WinningsUiEvent
    data object OnSkipAnimationButtonClicked : WinningsUiEvent
    data class OnExpandClicked(val id: String) : WinningsUiEvent
    data class OnPageChanged(val currentPageViewState: WinningsItem?) : WinningsUiEvent
    data class OnPageCaptureRequested(val view: View, val identifier: String) : WinningsUiEvent
    data class OnNewIntent(val activity: Activity, val intent: Intent?) : WinningsUiEvent
}
