/*
 * Keeps the match feature bound only to MatchNavigator, so JaldavexNavigator chooses every screen
 * the feature opens and receives each argument as it arrived.
 */
package reg.jaldavex.sport.navigation

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import match.navigation.MatchNavigator

/**
 * Forwards MatchNavigator calls to JaldavexNavigator. Nullable contexts and activities are passed
 * through without checks.
 */
class ChallengeNavigator(
    private val navigator: JaldavexNavigator,
) : MatchNavigator {
    override fun openLogin(context: Context?) = navigator.openLogin(context)

    override fun openPellaDex(
        context: Context?,
        matchId: Long,
    ) = navigator.openPellaDex(context, matchId)

    /**
     * The MelriZo and market tooltip calls need a FragmentActivity, not a plain Context.
     */
    override fun showMelriZo(activity: FragmentActivity) = navigator.showMelriZo(activity)

    override fun showMarketTooltip(
        activity: FragmentActivity,
        matchId: Long,
        title: String,
    ) = navigator.showMarketTooltip(activity, matchId, title)

    /**
     * The parameter named context is an Activity? and goes on as it is.
     */
    override fun openBehaviorFlow(context: Activity?) = navigator.openBehaviorFlow(context)
}
