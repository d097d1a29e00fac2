/*
 * Registers the promotion screen in a navigation graph. It reads the bet identifier from the back
 * stack entry's arguments and builds a PromotionViewModel scoped to that entry, whose saved-state
 * handle starts with that identifier. It then ties the view model's hooks to composition and to
 * lifecycle events, and turns its view effects into navigation. The arguments must exist before
 * the factory is built, and the hooks and effect collection are set up before the screen content
 * is composed.
 */
package lifecycle

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.NavController
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import transitions.ComposeTransitions
import app.extensions.toBundle

internal fun NavGraphBuilder.promotionDestination(
    promotionViewModelFactory: PromotionViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController
) {
    composable(
        route = PromotionRoute.route,
        enterTransition = { promotionEnterTransition() },
        exitTransition = { promotionExitTransition() }
    ) { backStackEntry ->
        val betIdentifier = requireNotNull(
            backStackEntry.arguments?.getString("bet_identifier_key")
        )
        // The identifier is packed into default arguments so the SavedStateHandle handed to the
        // factory starts with it. The requireNotNull above throws if the entry has no such
        // argument.
        val arguments = PromotionViewModel.bundleFor(betIdentifier).toBundle()
        // Scoping to the entry's ViewModelStore makes later recompositions get the same instance
        // until the entry is popped, so the factory's create runs only on the first get.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // The cast is unchecked because the factory's result is returned as T whatever
                // modelClass was requested.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = promotionViewModelFactory.create(handle, zenvazaViewModel) as T
            }
        ).get(PromotionViewModel::class.java)

        // Keyed on the view model's class, this runs onCreateHook once when the entry enters
        // composition and clearDestroyResources when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forwards the screen's lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so the observer is moved if the owner changes. Lifecycle replays
        // events up to the current state on addObserver, so onStartHook and onResumeHook also fire
        // for an already resumed owner.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }

        // Each effect maps to one target route, and the current back stack entry is passed along
        // with it.
        viewModel.observeViewEffects { effect ->
            when (effect) {
                is PromotionViewEffect.NavigateToRules -> navigationController.navigateIfResumed(
                    backStackEntry,
                    RulesDestination.route()
                )
                is PromotionViewEffect.NavigateToPeriodSelection -> navigationController.navigateIfResumed(
                    backStackEntry,
                    PeriodSelectionDestination.buildRouteForBet(effect.betIdentifier)
                )
            }
        }
        PromotionScreenComponent(viewModel)
    }
}

/**
 * Entering content slides in the Left direction.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.promotionEnterTransition(): EnterTransition {
    return ComposeTransitions.enter(this, AnimatedContentTransitionScope.SlideDirection.Left)
}

/**
 * Exiting content uses the Right direction.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.promotionExitTransition(): ExitTransition {
    return ComposeTransitions.exit(this, AnimatedContentTransitionScope.SlideDirection.Right)
}
