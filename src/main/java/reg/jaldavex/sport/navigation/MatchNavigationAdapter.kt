package reg.jaldavex.sport.navigation

import android.app.Activity
import com.jaldavex.match.domain.model.event.MatchPreloadedData
import match.MatchNavigator

/**
 * Adapter for [MatchNavigator].
 * Opens the match through [JaldavexNavigator] with preloaded data, recreating the stack.
 */
class MatchNavigationAdapter(
    private val navigator: JaldavexNavigator
) : MatchNavigator {

    override fun openMatch(activity: Activity?, matchId: Long, preloadData: MatchPreloadedData) {
        navigator.openMatchDetails(
            from = activity,
            matchId = matchId,
            preloadData = preloadData,
            shouldRecreateStack = true
        )
    }
}
