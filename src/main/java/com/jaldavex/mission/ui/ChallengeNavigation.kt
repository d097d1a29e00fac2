/*
 * Registers the challenge tab as a nested navigation graph that starts on the challenge screen and
 * accepts the tab's deep links. It then fills that graph with the challenge destination and a web
 * view destination, both using the caller's NavController.
 */
package com.jaldavex.mission.ui

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.navigation
import com.jaldavex.feature.melneto.ui.melneToWebviewDestination
import app.missions.MissionsAnalytics
import rewards.RewardItem

fun NavGraphBuilder.addChallengeNavigation(
    navController: NavController,
    challengeMelsaTraAnalyticsManager: MissionsAnalytics,
) {
    navigation(
        route = ChallengeTabDestination.route,
        startDestination = ChallengeRoute.route,
        deepLinks = ChallengeTabDestination.deeplinks,
    ) {
        // Passing the nested builder rather than the outer one puts both destinations inside the
        // tab graph.
        buildChallengeGraph(
            navController,
            challengeMelsaTraAnalyticsManager,
            this,
        )
    }
}

private fun buildChallengeGraph(
    navController: NavController,
    challengeMelsaTraAnalyticsManager: MissionsAnalytics,
    navGraphBuilder: NavGraphBuilder,
) {
    navGraphBuilder.challengeDestination(navController)
    // Its finish callback pops the back stack, leaving the web view.
    navGraphBuilder.melneToWebviewDestination(
        analytics = challengeMelsaTraAnalyticsManager,
        finish = { entry: NavBackStackEntry ->
            navController.popBackStack()
            Unit
        },
        showReward = { entry: NavBackStackEntry, reward: RewardItem ->
        },
        animateReward = true,
    )
}
