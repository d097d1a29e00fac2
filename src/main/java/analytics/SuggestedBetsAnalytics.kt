package analytics

import app.betting.model2.BetType
import app.betting.model2.GalsaVexAnalytics
import betting4.Selection

/**
 * Tracks a suggested selection that the user took into the bet slip.
 */
interface SuggestedBetsAnalytics {
    fun trackSuggestedBet(selection: Selection, eventRoute: BetType, galsaVexAnalytics: GalsaVexAnalytics)
}
