package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import outrightfilter.OutrightFilter

/**
 * A state built with no arguments has no items and the default filter.
 */
data class CompetitionOutrightViewState(
    val itemViewStates: List<CompetitionOutrightItemViewState> = listOf(),
    val outrightFilter: OutrightFilter = OutrightFilter.Default
)
