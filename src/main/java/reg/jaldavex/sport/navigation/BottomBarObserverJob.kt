/*
 * Runs as a coroutine body that collects the bottom bar view model's effect flow and passes each
 * event to a new BottomBarEventCollector; it suspends until that flow ends or the coroutine is
 * cancelled.
 */
package reg.jaldavex.sport.navigation

import androidx.activity.ComponentActivity
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

internal class BottomBarObserverJob(
    private val bottomBarViewModel: BottomBarViewModel,
    private val activity: MainActivity,
    private val componentActivity: ComponentActivity,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    bottomBarViewModel.effectFlow.collect(BottomBarEventCollector(activity, componentActivity, navController))
}
}
