/*
 * Defines the result route with one non-nullable integer path argument, scoreKey, defaulting to 0.
 */
package com.jaldavex.feature.icje.ui.result

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition

object IcjeResultRoute : RouteDefinition(
    route = "icje/result/{scoreKey}",
    arguments = listOf(
        navArgument("scoreKey") {
            type = NavType.IntType
            nullable = false
            defaultValue = 0
        }
    )
) {

    // Builds a concrete path, for example routeFor(5) gives icje/result/5, matching the pattern
    // above.
    fun routeFor(scoreKey: Int) = "icje/result/$scoreKey"
}
