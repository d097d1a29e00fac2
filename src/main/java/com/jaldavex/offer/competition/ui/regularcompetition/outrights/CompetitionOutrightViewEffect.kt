/*
 * Lists the one-off tooltip requests the outright view model sends the screen; only the market
 * description carries data, a market id and title.
 */
package com.jaldavex.offer.competition.ui.regularcompetition.outrights

sealed interface CompetitionOutrightViewEffect {
    data class DisplayMarketDescriptionTooltip(val marketId: Long, val title: String) :
        CompetitionOutrightViewEffect

    data object DisplayMultiplusTooltip : CompetitionOutrightViewEffect

    data object DisplayCashoutTooltip : CompetitionOutrightViewEffect

    data object DisplaySuspendedOddsTooltip : CompetitionOutrightViewEffect
}
