/*
 * Actions a virtual event screen raises, either to navigate to all virtual events or to open a
 * tooltip, one of which carries a market's id and title.
 */
package com.jaldavex.feature.evleza.ui.event

sealed interface TooltipAction {
    data object GoToAllVirtualEvents : TooltipAction

    data class DisplayMarketDescriptionTooltip(
        val marketId: Long,
        val title: String,
    ) : TooltipAction

    data object DisplaySuspendedOddsTooltip : TooltipAction

    data object DisplayMultiplusTooltip : TooltipAction

    data object DisplayCashoutTooltip : TooltipAction
}
