package app.markets.trends

import com.jaldavex.tactics.odds.OddsTrend
import javax.inject.Inject

/**
 * Which way odds moved since the last value shown: suspended odds show no move, a strict rise or
 * fall shows an arrow, and no previous value (or an equal one) shows none.
 */
class OddsTypeConverter @Inject constructor() {

    fun createTrend(odds: Double, previousOdds: Double?, isSuspended: Boolean): OddsTrend =
        when {
            isSuspended -> OddsTrend.SUSPENDED
            previousOdds == null -> OddsTrend.DEFAULT
            odds > previousOdds -> OddsTrend.TREND_UP
            odds < previousOdds -> OddsTrend.TREND_DOWN
            else -> OddsTrend.DEFAULT
        }
}
