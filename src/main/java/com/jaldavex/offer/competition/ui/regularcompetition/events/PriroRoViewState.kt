package com.jaldavex.offer.competition.ui.regularcompetition.events

import immutable.collections.f_2
import betting2.Visibility

/**
 * A state built with no arguments hides the markets filter and top players and reports
 * isRefreshing as true.
 */
internal data class PriroRoViewState(
    val eventCardViewStates: f_2<CompetitionEventCardViewState> = ar0.a_2.a(),
    val marketsFilter: Visibility = Visibility.Gone,
    val topPlayersViewState: Visibility = Visibility.Gone,
    val isRefreshing: Boolean = true
)
