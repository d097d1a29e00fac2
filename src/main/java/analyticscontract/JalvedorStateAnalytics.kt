package analyticscontract

import app.betting.model2.GalsaVexAnalytics

/**
 * The slip's analytics session: a new slip starts a jalvedor id, and a restored slip brings back
 * the analytics of its selections.
 */
interface JalvedorStateAnalytics {

    fun onJalvedorStart()

    fun restoreAnalytics(analytics: List<GalsaVexAnalytics>)
}
