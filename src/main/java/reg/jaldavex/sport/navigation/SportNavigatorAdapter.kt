package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import app.bets.BetsTab
import sportmodule.Navigator

/**
 * Sport module navigator that delegates to [JaldavexNavigator].
 */
class SportNavigatorAdapter(private val navigator: JaldavexNavigator) : Navigator {

    override fun openLogin(context: Context?) {
        navigator.openLogin(context)
    }

    override fun shareBets(context: Context, betIds: List<*>, shareType: BetsTab) {
        navigator.shareBets(context, betIds, shareType)
    }

    /**
     * Passes clearTop so an existing main screen in the task is reused and the activities above it
     * are closed.
     */
    override fun openPopular(activity: Activity?) {
        navigator.openPopular(activity, clearTop = true)
    }

    override fun openMatch(activity: Activity?, matchId: Long) {
        navigator.openMatch(activity, matchId, isLive = true)
    }
}
