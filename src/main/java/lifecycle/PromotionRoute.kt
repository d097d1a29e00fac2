/*
 * Declares the promotion screen's navigation route, whose one path argument is a required,
 * non-null string holding the bet identifier.
 */
package lifecycle

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition
import destination.SankaDestination

object PromotionRoute : RouteDefinition(
    route = "${SankaDestination.PROMOTION}/{bet_identifier_key}",
    arguments = listOf(
        navArgument("bet_identifier_key") {
            type = NavType.StringType
            nullable = false
        },
    ),
) {

    // Fills the placeholder directly, so "abc" yields the PROMOTION destination followed by
    // "/abc".
    fun routeFor(betIdentifier: String): String = "${SankaDestination.PROMOTION}/$betIdentifier"

}
