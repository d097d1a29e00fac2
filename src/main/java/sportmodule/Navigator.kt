package sportmodule

import android.app.Activity
import android.content.Context
import app.bets.BetsTab

/**
 * What the sport module opens: login, bet sharing, popular and a match; the app implements it in SportNavigatorAdapter.
 */
interface Navigator {
    fun openLogin(context: Context?)

    fun shareBets(context: Context, betIds: List<*>, shareType: BetsTab)

    fun openPopular(activity: Activity?)

    fun openMatch(activity: Activity?, matchId: Long)
}
