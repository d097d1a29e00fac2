/*
 * Collects the main view model's effect flow, keeps only NavigationDestination commands and drops
 * other effects, then hands the commands to a NavigationEventCollector until the flow ends or the
 * coroutine is cancelled.
 */
package reg.jaldavex.sport.navigation

import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import reg.jaldavex.sport.navigation.NavigationCommand.NavigationDestination

internal class NavigationEventObserverJob(
    private val mainViewModel: MainViewModel,
    private val navController: NavController
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    mainViewModel.effectFlow.filterIsInstance(NavigationDestination::class)
        .collect(NavigationEventCollector(navController))
}
}
