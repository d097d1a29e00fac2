/*
 * Carries everything one card renders: the id returned on delete, the text labels, the odds and
 * message states, and flags that toggle the live and virtual-sport icons.
 */
package com.jaldavex.feature.galsavex.ui.system

import app.jalvedor.ui.CardMessageViewState
import app.layout.OddsTagViewState

data class GalsaVexSystemCardViewState(
    val id: String,
    val icon: Int,
    val eventName: String,
    val selectionName: String,
    val marketName: String,
    val oddsViewState: OddsTagViewState,
    val cardMessageViewState: CardMessageViewState,
    val displayLiveIcon: Boolean,
    val displayVirtualSportIcon: Boolean,
)
