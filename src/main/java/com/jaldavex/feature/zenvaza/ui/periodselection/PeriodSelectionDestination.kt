/*
 * Registers the period selection screen in a navigation graph and wires it to its presenter. For
 * each back stack entry it reads the route arguments and gets a presenter scoped to that entry
 * through a saved-state factory. It then forwards composition and lifecycle events to the
 * presenter's hooks, turns its view effects into navigation and renders the screen. The presenter
 * must exist before the effects and the screen, because they all call it.
 */
package com.jaldavex.feature.zenvaza.ui.periodselection

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.ui.Screen
import com.jaldavex.compose.RouteDefinition
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateTo
import com.jaldavex.feature.zenvaza.ui.landing.LandingScreen
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import com.jaldavex.feature.zenvaza.ui.scorerdetails.ScorerDetailsRoute
import app.extensions.toBundle
import transitions.enterSlide
import transitions.exitSlide

/**
 * The same ZenvazaViewModel is handed to each presenter created here, next to that presenter's own
 * saved state handle.
 */
fun NavGraphBuilder.periodSelectionDestination(
    periodSelectionViewModelFactory: PeriodSelectionPresenter.PeriodSelectionPresenterAssistedFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController
) {
    val destination = PeriodSelectionDestination

    // BetId, IsLive and CloseAfterSelection are required. getBoolean falls back to false for a
    // missing key, so those two requireNotNull checks fail only when the whole arguments bundle is
    // null. SelectionId goes through toLong, so a non-numeric value throws NumberFormatException.
    // SelectionId and PeriodId may be absent and pass null. The rebuilt bundle becomes the default
    // arguments of the saved state handle.
    composable(
        route = destination.route,
        arguments = destination.arguments,
        enterTransition = { enterTransition() },
        exitTransition = { exitTransition() }
    ) { backStackEntry: NavBackStackEntry ->
        val args = PeriodSelectionPresenter.buildArguments(
            requireNotNull(backStackEntry.arguments?.getString("BetId")),
            backStackEntry.arguments?.getString("SelectionId")?.toLong(),
            requireNotNull(backStackEntry.arguments?.getBoolean("IsLive")),
            backStackEntry.arguments?.getString("PeriodId"),
            requireNotNull(backStackEntry.arguments?.getBoolean("CloseAfterSelection"))
        ).toBundle()

        // View model scoped to the back stack entry and seeded with the navigation arguments
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, args) {
                // The cast holds because the provider is only asked for PeriodSelectionPresenter.
                // This create runs only when the entry's store has no presenter yet, so
                // recompositions get the same instance back.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = periodSelectionViewModelFactory.create(
                    savedStateHandle = handle,
                    zenvazaViewModel = zenvazaViewModel
                ) as T
            }
        )[PeriodSelectionPresenter::class.java]

        // Keyed on the class, which never changes, so onCreateHook runs once when the destination
        // enters composition and clearDestroyResources once when it leaves, not on every recomposition.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }

        // Forward the screen lifecycle events to the view model
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new owner gets a fresh observer and the old one is removed. On
        // registration the lifecycle replays events up to its current state, so onStartHook and
        // onResumeHook can fire straight away.
        DisposableEffect(lifecycleOwner) {
            // Only start, resume, pause and stop are forwarded. Creation and disposal are handled
            // by the DisposableEffect above.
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

        // Each effect the presenter emits becomes a navigation step, with this back stack entry as
        // its origin.
        viewModel.observeViewEffects {
            onPeriodSelectionAction(
                navController = navigationController,
                backStackEntry = backStackEntry,
                action = it
            )
        }

        PeriodSelectionScreenComponent(viewModel = viewModel)
    }
}

/**
 * The slide direction depends on the screen being left. Arriving from scorer details or the
 * landing screen slides toward End, and any other origin slides toward Start.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() =
    initialState.destination.route.let { route ->
        enterSlide(
            slideDirection = when (route) {
                ScorerDetailsRoute.route, LandingScreen.INSTANCE.route -> AnimatedContentTransitionScope.SlideDirection.End
                else -> AnimatedContentTransitionScope.SlideDirection.Start
            }
        )
    }

/**
 * Leaving this screen always slides Left, whatever the next destination is.
 */
private fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() =
    exitSlide(slideDirection = AnimatedContentTransitionScope.SlideDirection.Left)

private fun onPeriodSelectionAction(
    action: PeriodSelectionAction,
    navController: NavController,
    backStackEntry: NavBackStackEntry
) {
    // With inclusive false, popBackStack removes every entry above scorer details and keeps that
    // entry itself. It returns false only when no such entry is on the stack, and only then is the
    // screen opened fresh.
    when (action) {
        is PeriodSelectionAction.PeriodSelectionGoToScorerDetails -> {
            // Go back to the scorer details screen if it is already in the back stack, otherwise open it
            if (!navController.popBackStack(
                    route = ScorerDetailsRoute.route,
                    inclusive = false,
                    saveState = false
                )
            ) {
                navigateTo(navController, backStackEntry, ScorerDetailsRoute.route)
            }
        }

        is PeriodSelectionAction.PeriodSelectionGoToRules -> navigateTo(
            navController,
            backStackEntry,
            RulesDestination.route
        )
    }
}
