package match

import android.app.Activity
import com.jaldavex.match.domain.model.event.MatchPreloadedData

/**
 * Opens a match page from outside the match screens (the picture-in-picture player); the app
 * implements it in MatchNavigationAdapter.
 */
interface MatchNavigator {
    fun openMatch(activity: Activity?, matchId: Long, preloadData: MatchPreloadedData)
}
