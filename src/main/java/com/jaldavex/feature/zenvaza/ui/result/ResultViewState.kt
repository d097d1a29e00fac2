/*
 * Holds everything the result screen shows as one immutable value: the toolbar, box, event
 * display, outcome details and prediction list. Because every field has a default, an update can
 * copy() one part and keep the rest.
 */
package com.jaldavex.feature.zenvaza.ui.result

import eventdisplay.EventDisplayViewState
import factories.WelritroBoxViewState
import dralavel.DralaVelViewState
import app.prediction.Prediction

data class ResultViewState(
    val toolbarViewState: DralaVelViewState = DralaVelViewState(),
    val boxViewState: WelritroBoxViewState = WelritroBoxViewState(),
    val eventDisplayViewState: EventDisplayViewState = EventDisplayViewState(),
    val resultAdditionalInformationViewState: ResultAdditionalInformationViewState = ResultAdditionalInformationViewState.Won(),
    val selectionCardViewStates: List<Prediction> = emptyList()
)
