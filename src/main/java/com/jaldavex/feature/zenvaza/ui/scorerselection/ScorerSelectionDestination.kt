/*
 * Registers the scorer-selection screen in a navigation graph. Each back stack entry gets its own
 * view model built from the shared ZenvazaViewModel, whose hooks are tied to both composition and
 * the host lifecycle. Navigation events the view model emits are routed through handleSelection to
 * the NavController, always passing the current back stack entry. Enter and exit animations come
 * from ComposeTransitions, with a slide direction chosen by matching a route.
 */
package com.jaldavex.feature.zenvaza.ui.scorerselection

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
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.NavController
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.compose.safeNavigate
import com.jaldavex.feature.zenvaza.ui.bet.BetPlacementScreen
import com.jaldavex.feature.zenvaza.ui.landing.LandingScreen
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import transitions.ComposeTransitions

/**
 * Needs the caller's factory, the shared ZenvazaViewModel and the controller that handleSelection
 * navigates with.
 */
fun NavGraphBuilder.scorerSelectionDestination(
    scorerSelectionViewModelFactory: ScorerSelectionViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    // The transition lambdas run with AnimatedContentTransitionScope as receiver, so `this` is
    // handed to the private helpers below.
    composable(
        ScorerSelectionDestination.route,
        enterTransition = {
            enterTransition(this)
        },
        exitTransition = {
            exitTransition(this)
        },
    ) { backStackEntry ->
        val arguments = backStackEntry.arguments
        // Scoped to the back stack entry's store, so the view model outlives recompositions and is
        // cleared when the entry is popped. The factory ignores the key and handle and always
        // builds from zenvazaViewModel.
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // The cast holds only because get is called with
                // ScorerSelectionViewModel::class.java, which matches what the factory builds.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = scorerSelectionViewModelFactory.create(zenvazaViewModel) as T
            },
        ).get(ScorerSelectionViewModel::class.java)

        // The key never changes, so onCreateHook runs once when this entry enters composition and
        // clearDestroyResources once when it leaves, not on every recomposition.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose {
                viewModel.clearDestroyResources()
            }
        }

        // Forwards the host lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so if a different owner is provided, the old observer is removed and
        // a new one is added. Removing it on dispose stops lifecycle events from reaching the view
        // model once this entry leaves composition.
        DisposableEffect(lifecycleOwner) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    // Start pairs with stop and resume pairs with pause. Create and destroy are
                    // left to the effect above, so they are not handled twice.
                    Lifecycle.Event.ON_START -> viewModel.onStartHook()
                    Lifecycle.Event.ON_RESUME -> viewModel.onResumeHook()
                    Lifecycle.Event.ON_PAUSE -> viewModel.clearPauseResources()
                    Lifecycle.Event.ON_STOP -> viewModel.clearStopResources()
                    else -> Unit
                }
            }
            // A LifecycleRegistry replays events up to its current state when an observer is
            // added. So a host that is already resumed delivers ON_START and then ON_RESUME at
            // once.
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        // Every event the view model emits is passed on together with this entry, so the
        // navigation helpers can act relative to it.
        viewModel.observeViewEffects { action ->
            handleSelection(navigationController, backStackEntry, action)
        }

        ScorerSelectionComponent(viewModel)
    }
}

private fun handleSelection(
    navigationController: NavController,
    backStackEntry: NavBackStackEntry,
    action: ScorerSelectionNavigationEvent,
) {
    when (action) {
        is ScorerSelectionNavigationEvent.GoToScorerDetails -> {
            // Only this branch passes navOptions. The selection entry is popped, so going back
            // from details skips this screen. The rules and bet branches leave it on the stack.
            navigationController.navigateIfResumed(
                backStackEntry,
                ScorerDetailsRoute.createRoute(action.isLive),
                navOptions = { navigateAndPopUp(this) },
            )
        }

        is ScorerSelectionNavigationEvent.GoToRules -> {
            navigationController.safeNavigate(
                backStackEntry,
                RulesDestination.route,
            )
        }

        is ScorerSelectionNavigationEvent.GoToPlaceBet -> {
            navigationController.safeNavigate(
                backStackEntry,
                BetPlacementScreen.route,
            )
        }
    }
}

/**
 * The true flag makes the pop inclusive, removing the scorer-selection entry itself. Single top
 * prevents a second copy of the target from being stacked if it is already on top.
 */
private fun navigateAndPopUp(navOptions: NavOptions.Builder) {
    navOptions.apply {
        setPopUpTo(ScorerSelectionDestination.route, true)
        setLaunchSingleTop(true)
    }
}

private fun enterTransition(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
    // Matched against the target entry's route. A null route falls through to the else branch.
    val navDestinationRoute = transitionScope.targetState.destination.route
    return ComposeTransitions.enter(
        transitionScope,
        when (navDestinationRoute) {
            // For example, a target route equal to ScorerDetailsRoute.route or LandingScreen's
            // route slides Up.
            ScorerDetailsRoute.route, LandingScreen.INSTANCE.route -> {
                AnimatedContentTransitionScope.SlideDirection.Up
            }
            BetPlacementScreen.route -> {
                AnimatedContentTransitionScope.SlideDirection.End
            }
            else -> {
                AnimatedContentTransitionScope.SlideDirection.Start
            }
        }
    )
}

/**
 * Mirrors enterTransition, but it reads the initial entry's route. Only ScorerDetailsRoute.route
 * gives Down, and every other route, null included, gives Start.
 */
private fun exitTransition(transitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
    val navDestinationRoute = transitionScope.initialState.destination.route
    return ComposeTransitions.exit(
        transitionScope,
        when (navDestinationRoute) {
            ScorerDetailsRoute.route -> {
                AnimatedContentTransitionScope.SlideDirection.Down
            }
            else -> {
                AnimatedContentTransitionScope.SlideDirection.Start
            }
        }
    )
}
