/*
 * Turns bottom bar events into navigation: Home and OpenPoker go to the activity's deeplink
 * navigator, Reset and OpenLiveBetting go to its navigator, and the two tab events go to
 * navController with options set by the private helpers, which run inside the navigate option
 * block.
 */
package reg.jaldavex.sport.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import deeplink.DeeplinkNavigator
import kotlinx.coroutines.flow.FlowCollector
import reg.jaldavex.sport.features.bottombar.BottomBarEvent

internal class BottomBarEventCollector(
    private val activity: MainActivity,
    private val componentActivity: ComponentActivity,
    private val navController: NavController
) : FlowCollector<BottomBarEvent> { override suspend fun emit(value: BottomBarEvent) {
    when (value) {
        BottomBarEvent.Home -> {
            activity.deeplinkNavigator.handleDeeplink(
                componentActivity,
                DeeplinkNavigator.homeDeeplink(componentActivity)
            )
        }

        BottomBarEvent.Reset -> {
            activity.navigator.openPopular(componentActivity, clearTop = true)
        }

        is BottomBarEvent.NavigateToTab -> {
            // Clears the back stack down to and including the graph's start destination, and
            // launchSingleTop keeps a second copy of the tab route from being stacked on top.
            navController.navigate(value.tab.route) { navigateToRoot(navController) }
        }

        is BottomBarEvent.NavigateToTabNonInclusive -> {
            navController.navigate(value.tab.route) { navigateToTab(value) }
        }

        BottomBarEvent.OpenLiveBetting -> {
            activity.navigator.openLiveBetting(componentActivity)
        }

        BottomBarEvent.OpenPoker -> {
            activity.deeplinkNavigator.handleDeeplink(
                componentActivity,
                AppDeeplinkNavigator.createPokerDeeplink(componentActivity)
            )
        }
    }
}

private fun NavOptionsBuilder.navigateToRoot(navController: NavController) {
    popUpTo(navController.graph.findStartDestination().id) { popUpToInclusive() }
    launchSingleTop = true
}

private fun PopUpToBuilder.popUpToInclusive() {
    inclusive = true
}

private fun NavOptionsBuilder.navigateToTab(event: BottomBarEvent) {
    // Pops only the entries above the tab's own route, keeps that entry, and saves the popped
    // entries' state; the cast holds because only the NavigateToTabNonInclusive branch calls this.
    popUpTo((event as BottomBarEvent.NavigateToTabNonInclusive).tab.route) { popUpToNonInclusive() }
}

private fun PopUpToBuilder.popUpToNonInclusive() {
    saveState = true
}
}
