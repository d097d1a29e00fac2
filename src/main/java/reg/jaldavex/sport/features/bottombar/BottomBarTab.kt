/*
 * Defines the tabs the bottom bar can show and links most of them to a navigation route and an
 * analytics event name. Five tabs also extend Destination, which carries the route and tab type.
 * LiveBetting and Poker are plain tabs with no route. The companion resolver goes the other way:
 * it turns a current route string into its Destination, or null when no tab matches.
 */
package reg.jaldavex.sport.features.bottombar

import app.analytics.AnalyticsEventName
import android.os.Parcelable
import casino.CasinoTabDestination
import com.jaldavex.mission.ui.ChallengeRoute
import com.jaldavex.mission.ui.ChallengeTabDestination
import com.jaldavex.offer.allbets.ui.AllBetsDestination
import com.jaldavex.offer.popular.ui.PopularRoute
import com.jaldavex.offer.sports.ui.SportsDestination
import kotlinx.parcelize.Parcelize

sealed interface BottomBarTab {
    data object Sports : BottomBarTab,
        Destination(
            route = SportsDestination.routeName(),
            tabType = AnalyticsEventName.SPORTS
        )

    data object AllBets : BottomBarTab,
        Destination(
            route = AllBetsDestination.routeName,
            tabType = AnalyticsEventName.ALL_BETS
        )

    data object PopularBets : BottomBarTab,
        Destination(
            route = PopularRoute.routeName(),
            tabType = AnalyticsEventName.TOP_BETS
        )

    data object Missions : BottomBarTab,
        Destination(
            route = ChallengeTabDestination.route,
            tabType = AnalyticsEventName.MISSIONS
        )

    /**
     * Not a Destination, so resolve can never return this tab; the same holds for Poker.
     */
    data object LiveBetting : BottomBarTab

    data object Poker : BottomBarTab

    data object Casino : BottomBarTab,
        Destination(
            route = CasinoTabDestination.route,
            tabType = AnalyticsEventName.CASINO
        )

    @Parcelize
    sealed class Destination(val route: String, val tabType: AnalyticsEventName) : Parcelable

    companion object BottomBarTabResolver {
        // Maps a navigation route back to the bottom bar destination it belongs to
        @Suppress("CyclomaticComplexMethod")
        fun resolve(route: String): Destination? = when {
            // These are exact string comparisons and the first equal route wins, so a route with
            // extra arguments or any other text falls through to null.
            route == SportsDestination.route -> Sports
            route == AllBetsDestination.route -> AllBets
            route == PopularRoute.route -> PopularBets
            route == ChallengeRoute.route -> Missions
            route == CasinoTabDestination.route -> Casino
            else -> null
        }
    }
}
