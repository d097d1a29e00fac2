package betting

import android.app.Activity

/**
 * Opens the betting screen; the app implements it in BettingNavigationAdapter.
 */
interface BettingNavigator {
    fun openBetting(activity: Activity)
}
