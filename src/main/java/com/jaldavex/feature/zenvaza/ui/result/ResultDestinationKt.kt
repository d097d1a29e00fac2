/*
 * Adds the result screen to a Compose navigation graph, with slide transitions on enter and exit.
 * It gets a ResultViewModel scoped to the back stack entry from the injected assisted factory and
 * runs its create and dispose hooks. It forwards host lifecycle events to the view model's hooks.
 * It turns the view model's GoToRules effect into navigation to the rules route, then renders
 * ResultScreenComponent with that view model.
 */
package com.jaldavex.feature.zenvaza.ui.result

import androidx.compose.animation.AnimatedContentTransitionScope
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
import com.jaldavex.feature.zenvaza.ui.main.ZenvazaViewModel
import com.jaldavex.feature.zenvaza.ui.rules.RulesDestination
import transitions.ComposeTransitions

fun NavGraphBuilder.registerResultDestination(
    resultViewModelFactory: ResultViewModel.Factory,
    zenvazaViewModel: ZenvazaViewModel,
    navigationController: NavController,
) {
    composable(
        route = ResultDestination.Instance.route,
        enterTransition = {
            ComposeTransitions.enter(this, AnimatedContentTransitionScope.SlideDirection.Left)
        },
        exitTransition = {
            ComposeTransitions.exit(this, AnimatedContentTransitionScope.SlideDirection.Right)
        },
        content = { navBackStackEntry ->
            val resultViewModel: ResultViewModel = ViewModelProvider(
                navBackStackEntry.viewModelStore,
                object : AbstractSavedStateViewModelFactory(
                    navBackStackEntry,
                    navBackStackEntry.arguments,
                ) {
                    // The cast is unchecked because this factory returns a ResultViewModel
                    // whatever modelClass asks for. That holds because get below only asks for
                    // ResultViewModel::class.java. ViewModelProvider caches the instance in the
                    // entry's viewModelStore, so create runs once per entry and later compositions
                    // reuse it.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(
                        key: String,
                        modelClass: Class<T>,
                        savedStateHandle: SavedStateHandle,
                    ): T = resultViewModelFactory.create(savedStateHandle, zenvazaViewModel) as T
                },
            ).get(ResultViewModel::class.java)
            DisposableEffect(resultViewModel::class) {
                // The key is the class, which never changes, so onCreateHook runs once when this
                // content enters composition and not on each recomposition.
                resultViewModel.onCreateHook()
                onDispose {
                    // This runs when the content leaves composition, which is not the same moment
                    // as the view model being cleared from the entry's store.
                    resultViewModel.clearDestroyResources()
                }
            }
            // Forwards the host lifecycle events to the view model hooks.
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(lifecycleOwner) {
                // Pause and stop map to the clear methods rather than to hooks, and all other
                // events are ignored.
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> resultViewModel.onStartHook()
                        Lifecycle.Event.ON_RESUME -> resultViewModel.onResumeHook()
                        Lifecycle.Event.ON_PAUSE -> resultViewModel.clearPauseResources()
                        Lifecycle.Event.ON_STOP -> resultViewModel.clearStopResources()
                        else -> Unit
                    }
                }
                // A newly added observer is sent the events up to the current state, so a host
                // that is already resumed still delivers ON_START and then ON_RESUME.
                lifecycleOwner.lifecycle.addObserver(observer)
                onDispose {
                    // Removing the observer when the owner changes or the content leaves stops
                    // hooks from reaching this view model after it is off screen.
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            resultViewModel.observeViewEffects { navigationEvent ->
                when (navigationEvent) {
                    // GoToRules is emitted by ResultViewModel.retry on a top-right button click,
                    // and the back stack entry is passed together with the rules route.
                    ResultViewEffect.GoToRules -> navigationController.navigateIfResumed(
                        navBackStackEntry = navBackStackEntry,
                        route = RulesDestination.Instance.route,
                    )
                }
            }
            ResultScreenComponent(viewModel = resultViewModel)
        },
    )
}
