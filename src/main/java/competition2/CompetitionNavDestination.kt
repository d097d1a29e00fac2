/*
 * Declares the competition route, its typed arguments and a matching sportsapp deep link, and
 * builds concrete route and link strings from CompetitionDestinationArgs. competitionId is a Long
 * path argument, while missionId and source are nullable query arguments.
 */
package competition2

import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object CompetitionNavDestination : RouteDefinition(
    "competition/{competitionId}?" +
        "missionId={missionId}&" +
        "source={source}",
    listOf(
        navArgument("competitionId") { type = NavType.LongType },
        navArgument("missionId") { type = NavType.StringType; nullable = true },
        navArgument("source") { type = NavType.StringType; nullable = true }
    ),
    listOf(
        navDeepLink { uriPattern = "sportsapp://competition/{competitionId}?missionId={missionId}&source={source}" }
    )
) {

    private fun buildDeepLink(
        competitionId: Long,
        missionId: String?,
        source: String?
    ) = "sportsapp://competition/$competitionId?missionId=$missionId&source=$source"

    private fun buildRoute(
        competitionId: Long,
        missionId: String?,
        source: String?
    ) = "competition/$competitionId?missionId=$missionId&source=$source"

    fun deepLinkFor(
        args: CompetitionDestinationArgs
    ) = buildDeepLink(
        args.competitionId,
        args.missionId,
        args.source
    )

    fun routeFor(
        args: CompetitionDestinationArgs
    ) = buildRoute(
        args.competitionId,
        args.missionId,
        args.source
    )
}
