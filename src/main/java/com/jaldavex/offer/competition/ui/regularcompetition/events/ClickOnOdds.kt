package com.jaldavex.offer.competition.ui.regularcompetition.events

import androidx.compose.ui.unit.IntOffset

/**
 * This is separate from PriroRoAction.ClickOnOdds, which also carries marketId, so a
 * when needs a branch for each.
 */
data class ClickOnOdds(
    val selectionId: Long,
    val coinLocation: IntOffset
) : PriroRoAction
