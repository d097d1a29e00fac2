/*
 * Keeps route tracking active only while the owner is resumed: repeatOnLifecycle starts a fresh
 * TitleUpdateJob each time RESUMED is reached and cancels it when the owner leaves that state, and
 * the call suspends until the owner is destroyed.
 */
package reg.jaldavex.sport.navigation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import reg.jaldavex.sport.features.bottombar.BottomBarViewModel

internal class LifecycleTitleObserverJob(
    private val lifecycleOwner: LifecycleOwner,
    private val navController: NavController,
    private val bottomBarViewModel: BottomBarViewModel,
    private val mainViewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) {
    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        TitleUpdateJob(navController, bottomBarViewModel, mainViewModel).invoke(this)
    }
}
}
