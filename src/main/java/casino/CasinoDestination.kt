package casino

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The casino tab's page in the main screen's graph, on [CasinoTabDestination]'s route (the bottom bar's Casino tab
 * and the casino deep link both navigate to it). No casino lobby for this graph is part of the app's sources, so the
 * page itself is empty: around it the main screen shows the header (the casino sub-universe is set on this route)
 * and the bottom bar, and hides the bet slip.
 */
fun NavGraphBuilder.casinoDestination() {
    composable(CasinoTabDestination.route, CasinoTabDestination.arguments, CasinoTabDestination.deeplinks) {}
}
