/*
 * Collects navController's current back stack entry flow into a TitleUpdateCollector, so every
 * change of the current destination is reported; the call suspends until the surrounding coroutine
 * is cancelled.
 */
package reg.jaldavex.sport.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

internal class TitleUpdateJob(
    private val navController: NavController,
    private val bottomBarViewModel: BottomBarViewModel,
    private val mainViewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    navController.currentBackStackEntryFlow.collect(
        TitleUpdateCollector(
            bottomBarViewModel,
            mainViewModel
        )
    )
}
}
