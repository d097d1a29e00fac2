/*
 * Reports the route of each new current back stack entry to the bottom bar view model first, then
 * to the main view model; it skips entries whose destination has no route.
 */
package reg.jaldavex.sport.navigation

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

internal class TitleUpdateCollector(
    private val bottomBarViewModel: BottomBarViewModel,
    private val mainViewModel: MainViewModel
) : FlowCollector<NavBackStackEntry> { override suspend fun emit(value: NavBackStackEntry) {
    val title = value.destination.route
    if (title != null) {
        bottomBarViewModel.navigateToRoute(title)
        mainViewModel.setRoute(title)
    }
}
}
