/*
 * Describes the navigation route for a sport's all-offer screen: a path with a required sportId
 * and optional missionId and source query arguments, plus a matching deep-link URI pattern.
 * toRoute and toDeepLink fill the same placeholders from AllOfferDestinationArgs, so a built
 * string matches the pattern it was registered under.
 */
package alloffer.sport

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import alloffer.AllOfferDestinationArgs
import com.jaldavex.compose.RouteDefinition

/**
 * route and uriPattern must use the same placeholder names that buildRoute and buildDeepLink
 * fill in.
 */
internal object AllOfferDestination : RouteDefinition(
        route = "sport/{sportId}/all_offer?missionId={missionId}&source={source}",
        arguments = listOf(
            navArgument("sportId") { type = NavType.StringType },
            navArgument("missionId") {
                // Marking the argument nullable lets the route match when this query parameter is
                // left out, as it may be for source too.
                nullable = true
                type = NavType.StringType
            },
            navArgument("source") {
                nullable = true
                type = NavType.StringType
            }
        ),
        deeplinks = listOf(navDeepLink { uriPattern = "exampleapp://sport/{sportId}/all_offer?missionId={missionId}&source={source}" })
    ) {
    private fun buildDeepLink(sportId: String, missionId: String?, source: String?): String =
        "exampleapp://sport/$sportId/all_offer?missionId=$missionId&source=$source"

    private fun buildRoute(sportId: String, missionId: String?, source: String?): String =
        "sport/$sportId/all_offer?missionId=$missionId&source=$source"

    fun toDeepLink(args: AllOfferDestinationArgs): String =
        buildDeepLink(args.sportId, args.missionId, args.source)

    fun toRoute(args: AllOfferDestinationArgs): String =
        buildRoute(args.sportId, args.missionId, args.source)
}
