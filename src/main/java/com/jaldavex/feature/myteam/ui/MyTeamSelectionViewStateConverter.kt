/*
 * Turns market selections into the options list for a full team, keeping only available ones and
 * choosing a default by odds.
 */
package com.jaldavex.feature.myteam.ui

import app.extensions.toOptionsIndex
import jalvedor.model.MarketSelection
import kotlin.math.abs

class MyTeamSelectionViewStateConverter {
    fun toEligibleSelections(markets: List<MarketSelection>): MyTeamEligibleSelectionsViewState {
        val eligibleMarkets = markets.filter { market ->
            market.isAvailable()
        }
        val selections = eligibleMarkets.map { market ->
            MyTeamSelectionEntry(market)
        }
        // Odds come from the same filtered list as selections, so index i in both refers to one
        // market.
        val odds = eligibleMarkets.map { market ->
            market.oddsValue
        }

        // The default selection is the first one whose odds are closest to 2.
        return MyTeamEligibleSelectionsViewState(
            selections = selections,
            defaultSelectionIndex = odds.indexOfFirst { odd ->
                abs(odd - 2.0) == odds.minOf { other -> abs(other - 2.0) }
            }.takeIf {
                // With no eligible markets indexOfFirst gives -1, which becomes null here. For
                // example, odds 1.5, 2.4, 2.5 give distances 0.5, 0.4, 0.5, so the default index
                // is 1.
                it >= 0
            }.toOptionsIndex(),
        )
    }
}
