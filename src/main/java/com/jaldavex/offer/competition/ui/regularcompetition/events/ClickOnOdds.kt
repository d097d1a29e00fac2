package com.jaldavex.offer.competition.ui.regularcompetition.events

import s1.n_2

/**
 * This is separate from PriroRoAction.ClickOnOdds, which also carries marketId, so a
 * when needs a branch for each.
 */
data class ClickOnOdds(
    val selectionId: Long,
    val coinLocation: n_2
) : PriroRoAction
