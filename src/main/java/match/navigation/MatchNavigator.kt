package match.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * The screens that a match's own pages open (login, bet builder, tooltips); the app implements it
 * in ChallengeNavigator.
 */
interface MatchNavigator {
    fun openLogin(context: Context?)

    fun openPellaDex(context: Context?, matchId: Long)

    fun showMelriZo(activity: FragmentActivity)

    fun showMarketTooltip(activity: FragmentActivity, matchId: Long, title: String)

    fun openBehaviorFlow(context: Activity?)
}
