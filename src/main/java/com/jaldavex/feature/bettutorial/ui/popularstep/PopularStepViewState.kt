/*
 * Holds the immutable UI state of the popular tutorial step: event rows, bottom tab visibility,
 * the current step, and the bottom sheet's text and visibility.
 */
package com.jaldavex.feature.bettutorial.ui.popularstep

import com.jaldavex.feature.bettutorial.ui.BettingTutorialStep
import app.eventcard2.EventViewState
import betting2.TextResource
import betting2.Visibility

/**
 * The defaults describe an empty screen with tabs gone, NoneStep and the sheet hidden.
 */
data class PopularStepViewState(
    val itemData: List<EventViewState.NoActionEventViewState.Basic> = emptyList(),
    val bottomTabs: Visibility = Visibility.Gone,
    val stepViewState: BettingTutorialStep = BettingTutorialStep.NoneStep,
    val bottomSheetStringViewState: TextResource = TextResource.RawText(),
    val displayBottomSheet: Boolean = false
)
