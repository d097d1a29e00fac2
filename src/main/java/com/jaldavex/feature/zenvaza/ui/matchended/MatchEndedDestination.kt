/*
 * Registers the match-ended screen in a navigation graph, with slide-up on enter and slide-down on
 * exit, and builds its view model from the back stack entry. The composable ties the view model's
 * hooks to two things: its own time in composition and the host lifecycle's start, resume, pause
 * and stop events. A close view effect sends the user to the rules route, and the view model is
 * then handed to MatchEndedComponent for drawing.
 */
package com.jaldavex.feature.zenvaza.ui.matchended

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.NavController
import com.jaldavex.compose.extensions.observeViewEffects
import com.jaldavex.compose.navigateIfResumed
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import transitions.slideInTransition
import transitions.slideOutTransition

/**
 * The factory and the shared ZenvazaViewModel are captured here, and every view model this route
 * creates receives that same ZenvazaViewModel.
 */
fun NavGraphBuilder.matchEndedDestination(
    matchEndedViewModelFactory: MatchEndedViewModel.MatchEndedViewModelFactory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = MatchEndedProcessingScreen.route,
        enterTransition = { slideInTransition(AnimatedContentTransitionScope.SlideDirection.Up) },
        exitTransition = { slideOutTransition(AnimatedContentTransitionScope.SlideDirection.Down) },
    ) { backStackEntry ->
        val arguments = backStackEntry.arguments
        // View model scoped to the back stack entry, with its arguments as saved state defaults
        val viewModel = ViewModelProvider(
            backStackEntry.viewModelStore,
            object : AbstractSavedStateViewModelFactory(backStackEntry, arguments) {
                // The factory always returns a MatchEndedViewModel whatever modelClass asks for,
                // so the cast to T only holds because this provider requests nothing else.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle,
                ): T = matchEndedViewModelFactory.create(
                    handle,
                    zenvazaViewModel,
                ) as T
            },
        )[MatchEndedViewModel::class.java]
        // The key is a class reference that never changes, so onCreateHook runs once when the
        // screen enters composition and clearDestroyResources runs once when it leaves.
        DisposableEffect(viewModel::class) {
            viewModel.onCreateHook()
            onDispose { viewModel.clearDestroyResources() }
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Lifecycle replays missed events to a new observer, so a screen that is already resumed
        // gets ON_START and ON_RESUME as soon as it is added. The observer is removed on dispose
        // or when the owner changes.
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
        // Navigation is given this backStackEntry, so the move to the rules route is made on
        // behalf of this screen's entry.
        viewModel.observeViewEffects {
            when (it) {
                MatchEndedViewEffect.ActivityDashboardViewEffectClose -> {
                    navigationController.navigateIfResumed(
                        backStackEntry,
                        RulesDestination.route,
                    )
                }
            }
        }
        MatchEndedComponent(viewModel)
    }
}
