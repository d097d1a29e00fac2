/*
 * Registers the opt-in screen in a navigation graph and wires it to its view model for as long as
 * the entry is shown. The view model is created once per back stack entry through a saved-state
 * factory, so that entry's arguments reach it through the SavedStateHandle. Two disposable effects
 * then drive the view model: one for composition entry and exit, and one that forwards lifecycle
 * events. Navigation effects emitted by the view model are turned into NavController calls, and
 * OptInComponent renders the screen from the same instance.
 */
package com.jaldavex.feature.zenvaza.ui.optin

import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.compose.safeNavigate
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionDestination
import transitions.slideInTransition
import transitions.slideOutTransition

fun NavGraphBuilder.optInDestination(
    optInViewModelFactory: OptInViewModel.OptInViewModelFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    // The screen slides in from the left on entry and out to the right on exit.
    composable(
        route = OptInScreen.route(),
        enterTransition = { slideInTransition(direction = SlideDirection.Left) },
        exitTransition = { slideOutTransition(direction = SlideDirection.Right) }
    ) { backStackEntry ->
        // View model scoped to the back stack entry, created with its saved state handle
        val optInViewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments) {
                // ViewModelProvider asks for a generic T, but the factory always returns
                // OptInViewModel. The cast holds only because the lookup below requests
                // OptInViewModel::class.java.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                    optInViewModelFactory.create(handle, zenvazaViewModel) as T
            },
        )[OptInViewModel::class.java]
        // The key is the class, which never changes across recompositions. So onCreateHook runs
        // once when the screen enters composition, and clearDestroyResources runs once when it
        // leaves.
        DisposableEffect(optInViewModel::class) {
            optInViewModel.onCreateHook()
            onDispose { optInViewModel.clearDestroyResources() }
        }
        val lco = LocalLifecycleOwner.current
        // Keyed on the lifecycle owner, so the observer is moved over if the owner changes.
        // Removing it on dispose keeps the old lifecycle from holding the view model.
        DisposableEffect(lco) {
            // ON_CREATE, ON_DESTROY and ON_ANY fall into the else branch. Creation and destruction
            // are already covered by the effect above.
            val obs = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> optInViewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> optInViewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> optInViewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> optInViewModel.clearStopResources()
                    else -> Unit
                }
            }
            // A newly added lifecycle observer receives catch-up events up to the current state.
            // If the screen is already resumed, onStartHook and then onResumeHook run right away.
            lco.lifecycle.addObserver(obs)
            onDispose { lco.lifecycle.removeObserver(obs) }
        }
        optInViewModel.observeViewEffects { event ->
            when (event) {
                // Rules is pushed on top of opt-in, so going back returns to this screen.
                OptInNavigationEvent.OptInGoToRules.INSTANCE -> navigationController.safeNavigate(backStackEntry, RulesDestination.route())
                // Scorer selection replaces opt-in in the back stack instead of stacking above it.
                OptInNavigationEvent.OptInGoToScorerSelection.INSTANCE -> navigationController.navigateIfResumed(
                    backStackEntry,
                    ScorerSelectionDestination.route(),
                    navOptions = {
                        // Retirer cet écran (opt-in) de la pile
                        setPopUpTo(OptInScreen.route(), true)
                        // Pour ne pas avoir 2 fois scorerSelection en haut de la pile
                        setLaunchSingleTop(true)
                    },
                )

                is OptInNavigationEvent.OptInGoToScorerDetails -> navigationController.navigateIfResumed(
                    backStackEntry,
                    ScorerDetailsRoute.createRoute(event.live),
                    navOptions = {
                        // Retirer la pile jusqu'à scorerSelection inclus
                        setPopUpTo(ScorerSelectionDestination.route(), true)
                        // Pour ne pas avoir 2 fois scorerDetails en haut de la pile
                        setLaunchSingleTop(true)
                    },
                )
            }
        }
        // OptInComponent is given the same instance whose hooks and effects are wired above.
        OptInComponent(
            viewModel = optInViewModel,
        )
    }
}
