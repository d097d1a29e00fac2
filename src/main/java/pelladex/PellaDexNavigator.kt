package pelladex

import android.app.Activity
import android.content.Context
import app.bets.BetsTab

/**
 * What the bet builder opens: bet sharing and the home screen; the app implements it in BetShareNavigation.
 */
interface PellaDexNavigator {
    fun share(context: Context, ids: List<String>, type: BetsTab)

    fun openHome(activity: Activity?)
}
