/*
 * Adds the bet placement route to the navigation graph and ties it to a BetPlacementPresenter kept
 * in the back stack entry's ViewModelStore. Two disposable effects drive the presenter's hooks,
 * one from composition and one from the lifecycle. The presenter's view effects become
 * NavController calls, and the enter and exit slide directions are picked from the routes
 * involved.
 */
package com.jaldavex.feature.zenvaza.ui.bet

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigate
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.periodselection.PeriodSelectionDestination
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import com.jaldavex.feature.zenvaza.ui.scorerselection.ScorerSelectionDestination
import transitions.enter
import transitions.exit

fun NavGraphBuilder.placeBetDestination(
    placeBetViewModelFactory: BetPlacementPresenter.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = BetPlacementScreen.route,
        enterTransition = { enterTransition(this) },
        exitTransition = { exitTransition(this) },
    ) {
        val factory = PlaceBetViewModelFactory(
            owner = it,
            defaultArgs = it.arguments,
            placeBetViewModelFactory = placeBetViewModelFactory,
            zenvazaViewModel = zenvazaViewModel
        )
        // The presenter is stored under its class key in this entry's store, so recomposition and
        // configuration changes reuse the same presenter. The factory runs only when no presenter
        // exists yet.
        val viewModel = ViewModelProvider(it.viewModelStore, factory)[BetPlacementPresenter::class.java]

        // The key stays the same for a given presenter, so onCreateHook runs once when the screen
        // enters composition and clearDestroyResources runs once when it leaves.
        DisposableEffect(viewModel::class) { ViewModelEffect(viewModel).createEffect(this) }
        // Forwards the screen's lifecycle events to the view model hooks
        val lifecycleOwner = LocalLifecycleOwner.current
        // If the lifecycle owner changes, Compose disposes the old effect first, which removes its
        // observer, and only then registers a new one.
        DisposableEffect(lifecycleOwner) { LifecycleObserverEffect(lifecycleOwner, viewModel).createEffect(this) }
        // Each emitted event is handled together with this destination's back stack entry (it).
        viewModel.observeViewEffects { event -> navigationController.handleNavigationEvent(it, event) }
        PlaceBetComponent(viewModel = viewModel)
    }
}

private fun enterTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition =
    scope.enter(AnimatedContentTransitionScope.SlideDirection.Left)

/**
 * For example, leaving for ScorerSelectionDestination slides Up and leaving for RulesDestination
 * slides Down. Any other target, ScorerDetailsRoute included, slides Left, matching the enter
 * direction.
 */
private fun exitTransition(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
    scope.exit(
        when (scope.targetState.destination.route) {
            ScorerSelectionDestination.route -> AnimatedContentTransitionScope.SlideDirection.Up
            RulesDestination.route -> AnimatedContentTransitionScope.SlideDirection.Down
            else -> AnimatedContentTransitionScope.SlideDirection.Left
        }
    )

private fun NavController.handleNavigationEvent(backStackEntry: NavBackStackEntry, event: PlaceBetNavigationEvent) {
    when (event) {
        PlaceBetNavigationEvent.GoToRules -> navigate(backStackEntry, RulesDestination.route)
        is PlaceBetNavigationEvent.GoToPeriodSelection -> navigate(
            backStackEntry,
            PeriodSelectionDestination.buildRoute(event.betId, event.selectionId, event.isLive, null, false)
        )
        is PlaceBetNavigationEvent.GoToScorerDetails -> {
            // popBackStack returns true only when a ScorerDetailsRoute entry already exists; the
            // entries above it are popped and it stays, because inclusive is false. Only when none
            // exists is a new entry pushed.
            if (!popBackStack(ScorerDetailsRoute.route, false, false)) {
                navigate(backStackEntry, ScorerDetailsRoute.route)
            }
        }
    }
}
