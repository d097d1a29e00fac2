/*
 * Declares the route pattern, typed arguments and matching deep link for the multi-competitions
 * screen, and turns a MultiCompetitionsDestinationArgs value into a concrete route string that
 * fills that pattern.
 */
package app.competition.factory

import android.net.Uri
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.jaldavex.compose.RouteDefinition

object MultiCompetitionsDestination : RouteDefinition(
    route = "multicompetitions/{code}?sportId={sportId}&name={name}&countryCode={countryCode}&missionId={missionId}&source={source}",
    arguments = listOf(
        navArgument("code") {
            type = NavType.StringType
        },
        navArgument("sportId") {
            type = NavType.StringType
        },
        navArgument("name") {
            type = NavType.StringType
        },
        navArgument("countryCode") {
            type = NavType.StringType
            // The last three query arguments are nullable, so the route still matches without
            // them; code, sportId and name are not nullable.
            nullable = true
        },
        navArgument("missionId") {
            type = NavType.StringType
            nullable = true
        },
        navArgument("source") {
            type = NavType.StringType
            nullable = true
        },
    ),
    deeplinks = listOf(
        navDeepLink {
            // Uses the same placeholders as the route, so a link opened from outside yields the
            // same named arguments.
            uriPattern = "exampleapp://multicompetitions/{code}?sportId={sportId}&name={name}&countryCode={countryCode}&missionId={missionId}&source={source}"
        },
    ),
) {
    // Only name goes through Uri.encode, so spaces or characters such as & in it cannot split the
    // query string; the other values are inserted as given.
    private fun buildRoute(
        code: String,
        sportId: String,
        name: String,
        countryCode: String?,
        missionId: String?,
        source: String?,

        ) = "multicompetitions/$code?sportId=$sportId&name=${Uri.encode(name)}&countryCode=$countryCode&missionId=$missionId&source=$source"

    fun toRoute(args: MultiCompetitionsDestinationArgs) =
        with(args) { buildRoute(code, sportId, name, countryCode, missionId, source) }
}
