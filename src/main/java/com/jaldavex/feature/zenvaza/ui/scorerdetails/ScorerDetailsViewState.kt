/*
 * Holds the immutable UI state of the scorer details screen. Its defaults describe the loading
 * state: loading is visible, the selection list is empty and not clickable, and the super reward
 * card and additional information are hidden.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList
import factories.WelritroBoxViewState
import betting2.Visibility
import app.prediction.Prediction
import eventdisplay.EventDisplayViewState
import dralavel.DralaVelViewState

/**
 * The selection list is a PersistentList, so changing the cards means building a new list and a
 * copy of this state.
 */
data class ScorerDetailsViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val timerViewState: ScorerDetailsTimerViewState = ScorerDetailsTimerViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val superRewardCardViewState: Visibility = Visibility.Gone,
    val areSelectionCardsClickable: Boolean = false,
    val selectionCardViewStates: PersistentList<Prediction> = persistentListOf(),
    val additionalInformation: Visibility = Visibility.Gone,
    val bottomCtaViewState: ScorerDetailsBottomCtaViewState = ScorerDetailsBottomCtaViewState(),
)
