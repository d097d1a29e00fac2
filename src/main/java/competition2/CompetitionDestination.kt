/*
 * Adds the competition screen to a navigation graph. For each back-stack entry it gets a
 * RegularCompetitionViewModel, ties that model's hooks to composition and lifecycle events, and
 * renders CompetitionComponent with the navigation callbacks. ViewModelProvider caches the model
 * in the entry's store, so recompositions get the same instance.
 */
package competition2

import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.offer.competition.ui.regularcompetition.viewmodel.RegularCompetitionViewModel
import offer.di.getOfferInjectorFromContext
import com.jaldavex.feature.markettooltip.ui.MarketTooltipDialogDestinationArgs
import com.jaldavex.offer.match.ui.MatchDestinationArgs

@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.addCompetitionDestination(
    goToMatch: (event: MatchDestinationArgs) -> Unit,
    displaySuspendedOddsInfo: () -> Unit,
    displayMultiplusInfo: () -> Unit,
    displayCashoutInfo: () -> Unit,
    displayMarketInfo: (data: MarketTooltipDialogDestinationArgs) -> Unit
) {
    composable(
        route = CompetitionNavDestination.route,
        arguments = CompetitionNavDestination.arguments,
        deepLinks = CompetitionNavDestination.deeplinks
    ) { entry ->
        val ctx = LocalContext.current
        // Passing entry.arguments as default args puts the route's competitionId, missionId and
        // source into the SavedStateHandle given to create.
        val factory = object : AbstractSavedStateViewModelFactory(entry, entry.arguments) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                val injector = ctx.getOfferInjectorFromContext()
                // The injected factory builds the RegularCompetitionViewModel, and the unchecked
                // cast to T holds because only that class is requested below.
                return injector.regularCompetitionViewModelFactory().create(handle).let {
                    it as T
                }
            }
        }
        val vm = ViewModelProvider(entry.viewModelStore, factory)[RegularCompetitionViewModel::class.java]

        // The key is the view model's class, which does not change, so onCreateHook runs once on
        // entering composition and clearDestroyResources runs once on leaving it.
        DisposableEffect(vm::class) {
            vm.onCreateHook()
            onDispose {
                vm.clearDestroyResources()
            }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner) {
            // Create, destroy and any other events are ignored here, and destroy-time cleanup
            // comes from the effect above.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> vm.onStartHook()
                    Lifecycle.Event.ON_RESUME -> vm.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> vm.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> vm.clearStopResources()
                    else -> Unit
                }
            }
            // The observer is removed on dispose, or a changed lifecycle owner would keep calling
            // into this model.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }
        CompetitionComponent(
            viewModel = vm,
            navArguments = entry.arguments,
            displaySuspendedOddsInfo = displaySuspendedOddsInfo,
            displayMultiplusInfo = displayMultiplusInfo,
            displayCashoutInfo = displayCashoutInfo,
            displayMarketInfo = displayMarketInfo,
            goToMatch = goToMatch
        )
    }
}
