package com.jaldavex.feature.missionfreequest.ui.lobby

import androidx.navigation.NavType
import androidx.navigation.navArgument
import com.jaldavex.compose.RouteDefinition

/**
 * Defines the navigation route for the Zennoza screen, taking the challenge id and the user's level.
 */
object ZennozaRoute : RouteDefinition(
    route = "zennoza/{zennozaChallengeId}/{userLevel}",
    arguments = listOf(
        navArgument("zennozaChallengeId") { type = NavType.StringType },
        navArgument("userLevel") { type = NavType.IntType },
    ),
) {

    /**
     * Generates the complete route string with actual parameter values.
     *
     * @param challengeId The identifier of the zennoza challenge
     * @param currentStep The user's current step in the zennoza challenge
     * @return The route string with the parameter values filled in
     */
    fun buildRoute(challengeId: String, currentStep: Int) =
        "zennoza/$challengeId/$currentStep"
}
