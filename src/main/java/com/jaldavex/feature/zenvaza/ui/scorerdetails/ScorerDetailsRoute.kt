/*
 * Declares the scorer details navigation route with one boolean IsLive query argument.
 */
package com.jaldavex.feature.zenvaza.ui.scorerdetails

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition
import app.ui.Screen

object ScorerDetailsRoute : RouteDefinition(
    "${Screen.SCORER_DETAILS}/?IsLive={IsLive}",
    listOf(navArgument("IsLive") { type = NavType.BoolType }),
) {

    fun createRoute(isLive: Boolean): String {
        // This must keep the pattern's shape so IsLive parses as a boolean. For example, false
        // gives a path ending in ?IsLive=false.
        return "${Screen.SCORER_DETAILS}/?IsLive=$isLive"
    }
}
