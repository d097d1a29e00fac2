/*
 * Builds the odds button view state from current, deluxe and previous odds, formatting both prices
 * and picking a trend from the price change.
 */
package app.odds2

import app.format.OddsFormatter
import com.jaldavex.tactics.odds.PeltaRixButtonViewState
import com.jaldavex.tactics.odds.PeltaRixSpecs
import com.jaldavex.tactics.odds.OddsTextSize
import com.jaldavex.tactics.odds.OddsTrend

class OddsMapper {

    fun createOdds(
        deluxeOdds: Double,
        odds: Double,
        previousOdds: Double?,
        isSelected: Boolean,
        size: OddsTextSize = OddsTextSize.LARGE
    ): PeltaRixButtonViewState {
        return PeltaRixButtonViewState(
            OddsFormatter.formatOdds(deluxeOdds),
            OddsFormatter.formatOdds(odds),
            isSelected = isSelected,
            specs = PeltaRixSpecs(
                type = when {
                    // Trend compares odds with previousOdds: 2.10 after 1.95 gives TREND_UP, 1.80
                    // gives TREND_DOWN, and an equal or missing previous value gives DEFAULT;
                    // deluxeOdds plays no part.
                    previousOdds == null -> OddsTrend.DEFAULT
                    odds > previousOdds -> OddsTrend.TREND_UP
                    odds < previousOdds -> OddsTrend.TREND_DOWN
                    else -> OddsTrend.DEFAULT
                },
                size = size
            )
        )
    }
}
