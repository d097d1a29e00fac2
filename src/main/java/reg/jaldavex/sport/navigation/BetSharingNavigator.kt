/*
 * Lets the bet sharing feature reach login and bet sharing through JaldavexNavigator, and both
 * calls forward their arguments unchanged.
 */
package reg.jaldavex.sport.navigation

import android.content.Context
import app.bets.BetsTab
import betsharing.Navigator

class BetSharingNavigator(
    private val navigator: JaldavexNavigator,
) : Navigator {
    override fun openLogin(context: Context) = navigator.openLogin(context)

    override fun shareBets(
        context: Context,
        betIds: List<String>,
        shareType: BetsTab,
    ) = navigator.shareBets(context, betIds, shareType)
}
