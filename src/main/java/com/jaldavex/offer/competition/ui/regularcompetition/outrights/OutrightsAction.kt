/*
 * A sealed set of outrights screen events, so a `when` over OutrightsAction can cover every case
 * without an else branch.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

import androidx.compose.ui.unit.IntOffset
import welnodex.BetAction
import belmevel.MarketExpandedData

sealed interface OutrightsAction {
    /**
     * Takes no payload, so a single shared instance stands for every such click.
     */
    data object ClickOnSuspendedOdds : OutrightsAction
    /**
     * Carries the tapped market and selection IDs together with a Compose integer x/y offset for
     * the tap.
     */
    data class ClickOnOdds(
        val marketId: Long,
        val selectionId: Long,
        val coinLocation: IntOffset,
    ) : OutrightsAction

    data class ClickOnTooltip(val tooltip: BetAction) : OutrightsAction
    data class SelectEventFilter(val filterId: String) : OutrightsAction
    data class ToggleExpand(val expandedData: MarketExpandedData) : OutrightsAction

    data class ScreenRendered(val timestamp: Long) : OutrightsAction
}
