/*
 * Holds one outright market's display data: its id, banner state, untyped row states and separator
 * state.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import belmevel.BelmeVelViewState
import welnodex.WelnoDexViewState

data class CompetitionOutrightItemViewState(
    val marketId: Long,
    val bannerViewState: WelnoDexViewState,
    val rowViewStates: List<Any>,
    val separatorViewState: BelmeVelViewState
)
