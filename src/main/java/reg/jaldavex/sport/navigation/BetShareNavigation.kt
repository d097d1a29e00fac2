/*
 * Forwards bet sharing and the home request to JaldavexNavigator. Home is served by openPopular,
 * with the nullable activity passed through unchanged.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.bets.BetsTab
import pelladex.PellaDexNavigator

/**
 * Adapter for [PellaDexNavigator] that delegates to [JaldavexNavigator].
 */
internal class BetShareNavigation(
    private val navigator: JaldavexNavigator
) : PellaDexNavigator {

    /**
     * The ids and the tab are passed on unchanged.
     */
    override fun share(context: Context, ids: List<String>, type: BetsTab) {
        navigator.shareBets(context, ids, type)
    }

    override fun openHome(activity: Activity?) {
        navigator.openPopular(activity)
    }
}
