package com.jaldavex.feature.evleza.ui.event

import app.evleza.VirtualEvent
import app.matchpage.MatchPageHeaderButtonsViewState

/** Builds the header buttons of a virtual event page. */
interface ButtonsViewStateConverter {
    fun toViewState(virtualEvent: VirtualEvent): MatchPageHeaderButtonsViewState
}
