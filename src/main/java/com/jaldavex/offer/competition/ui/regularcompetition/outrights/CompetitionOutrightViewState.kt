package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import betting2.Visibility

/**
 * A state built with no arguments has no items and no filter bar.
 */
data class CompetitionOutrightViewState(
    val itemViewStates: List<CompetitionOutrightItemViewState> = listOf(),
    val outrightFilter: Visibility = Visibility.Gone
)
