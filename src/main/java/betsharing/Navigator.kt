package betsharing

import android.content.Context
import app.bets.BetsTab

/**
 * What bet sharing opens: the login and the share screen; the app implements it in BetSharingNavigator.
 */
interface Navigator {
    fun openLogin(context: Context)

    fun shareBets(context: Context, betIds: List<String>, shareType: BetsTab)
}
