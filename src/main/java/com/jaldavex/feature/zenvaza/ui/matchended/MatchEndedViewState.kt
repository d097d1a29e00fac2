/*
 * The whole render state of the match-ended screen, in a form that never changes. Each default
 * gives a usable empty screen.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.PersistentList
import factories.WelritroBoxViewState
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsTimerViewState
import eventdisplay.EventDisplayViewState
import dralavel.DralaVelViewState
import app.prediction.Prediction

data class MatchEndedViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val isLoadingVisible: Boolean = true,
    val timerViewState: ScorerDetailsTimerViewState = ScorerDetailsTimerViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val selectionCardViewStates: PersistentList<Prediction> = persistentListOf(),
)
