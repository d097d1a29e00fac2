/*
 * Applies navigation commands from the main view model to navController: deeplink commands
 * navigate by parsed URI, optionally after popping the current entry, and tab commands clear the
 * stack to the graph's start destination before opening the route. The restoreState flag chooses
 * between the two option helpers below.
 */
package reg.jaldavex.sport.navigation

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import kotlinx.coroutines.flow.FlowCollector
import reg.jaldavex.sport.navigation.NavigationCommand.NavigationDestination
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToDeepDestination
import reg.jaldavex.sport.navigation.NavigationCommand.NavigateToTabDestination

internal class NavigationEventCollector(
    private val navController: NavController
) : FlowCollector<NavigationDestination> { override suspend fun emit(value: NavigationDestination) {
    when (value) {
        is NavigateToDeepDestination -> {
            if (value.popUpLast) {
                // Removes the current entry first, so the deeplink replaces it instead of stacking
                // on top of it.
                navController.popBackStack()
            }
            navController.navigate(Uri.parse(value.deeplink))
        }

        is NavigateToTabDestination -> {
            val startDestination = navController.graph.findStartDestination()
            if (value.restoreState) {
                navController.navigate(value.route) { navigateToRouteRoot(startDestination) }
            } else {
                navController.navigate(value.route) {
                    navigateToRouteTab(startDestination, value)
                }
            }
        }
    }
}

private fun NavOptionsBuilder.navigateToRouteRoot(startDestination: NavDestination) {
    popUpTo(startDestination.id) { popUpToInclusiveRoute() }
    launchSingleTop = true
    restoreState = true
}

private fun PopUpToBuilder.popUpToInclusiveRoute() {
    inclusive = true
}

private fun NavOptionsBuilder.navigateToRouteTab(
    startDestination: NavDestination,
    value: NavigationDestination
) {
    popUpTo(startDestination.id) {
        popUpToRouteTab(
            value as NavigateToTabDestination,
            startDestination
        )
    }
}

private fun PopUpToBuilder.popUpToRouteTab(
    value: NavigateToTabDestination,
    startDestination: NavDestination
) {
    // Saves the popped entries' state only when the target is the start route itself; for example,
    // opening a tab whose route differs from the start's pops without saving, so that stack is
    // discarded.
    saveState = value.route == startDestination.route
    inclusive = true
}
}
