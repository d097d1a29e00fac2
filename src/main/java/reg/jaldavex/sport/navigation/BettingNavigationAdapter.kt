package reg.jaldavex.sport.navigation

import android.app.Activity
import betting.BettingNavigator

/**
 * Adapter for [BettingNavigator].
 * Delegates betting-related navigation to [JaldavexNavigator].
 */
class BettingNavigationAdapter(
    private val navigator: JaldavexNavigator
) : BettingNavigator {

    override fun openBetting(activity: Activity) {
        navigator.openTutorialFirstBet(activity)
    }
}
